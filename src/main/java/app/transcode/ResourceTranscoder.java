package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A class for transforming one type of resource into another.
 *
 * @param <Z> The type of data that will be transcoded from.
 * @param <R> The type of resource that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the decoded data from one resource type to another or returns null if
   * the given resource cannot be transcoded.
   *
   * @param toTranscode The resource to transcode.
   * @param options The options to apply to the decode.
   */
  @Nullable Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
