package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry for {@link ResourceTranscoder ResourceTranscoders}.
 */
public class TranscoderRegistry {
  /**
   * Kept in registration order. That order decides which transcoder getTranscoder returns when
   * several entries match.
   */
  public final List<Entry<?, ?>> transcoders = new ArrayList<>();

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> dataClass,
                                                                    @NonNull Class<R> resourceClass) {
    // When the data already is the resource type, the identity transcoder wins before any
    // registered entry, so an entry for such a pair is never returned.
    if (resourceClass.isAssignableFrom(dataClass)) {
      return (ResourceTranscoder<Z, R>) IdentityTranscoder.get();
    }

    for (Entry<?, ?> entry : transcoders) {
      // Takes the first match. A match also covers subclasses of dataClass and entries whose
      // output is a subtype of resourceClass.
      if (entry.matches(dataClass, resourceClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    // Having no match is an error here, not a null result.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + dataClass + " to " + resourceClass);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> dataClass,
                                                                @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    // Data and resource types are the same, IdentityTranscoder will return the given
    // Resource. In that case there are no other interesting ResourceTranscoders that can handle the
    // request so just return immediately.
    if (resourceClass.isAssignableFrom(dataClass)) {
      result.add(resourceClass);
      return result;
    }

    for (Entry<?, ?> entry : transcoders) {
      if (entry.matches(dataClass, resourceClass) && !result.contains(resourceClass)) {
        // resourceClass is added once, however many entries match; with none, the list is empty.
        result.add(resourceClass);
      }
    }

    return result;
  }

  /**
   * Registers the given transcoder to translate from the given data class to the given resource
   * class.
   *
   * <p>If multiple transcoders are registered to handle the same data and resource classes the
   * one registered first will be returned by {@link #getTranscoder(Class, Class)}.
   *
   * @param dataClass The class that will be decoded from.
   * @param resourceClass The class that will be decoded to.
   * @param transcoder The resource transcoder to register.
   */
  public synchronized <Z, R> void register(@NonNull Class<Z> dataClass,
                                           @NonNull Class<R> resourceClass,
                                           @NonNull ResourceTranscoder<Z, R> transcoder) {
    transcoders.add(new Entry<>(dataClass, resourceClass, transcoder));
  }

  public static final class Entry<Z, R> {
    public final Class<Z> dataClass;
    public final Class<R> transcodedClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass,
          @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.transcodedClass = transcodedClass;
      this.transcoder = transcoder;
    }

    /**
     * Example: an entry Bitmap to BitmapDrawable matches a request for Bitmap to Drawable, since a
     * BitmapDrawable is a Drawable. It does not match a request for Drawable to BitmapDrawable.
     */
    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> transcodedClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && transcodedClass.isAssignableFrom(this.transcodedClass);
    }
  }
}
