package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that can convert a {@link android.graphics.drawable.BitmapDrawable}
 * or an {@link GifDrawable} to bytes.
 *
 * <p>The arguments to this transcoder must match the result types of the
 * {@link ResourceTranscoder ResourceTranscoders} it calls.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool,
                                 @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                 @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // Only the drawable's bitmap is passed on, wrapped in a new resource tied to bitmapPool.
      // toTranscode itself does not reach bitmapTranscoder.
      return bitmapTranscoder.transcode(BitmapResource.obtain(
          ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The same resource is handed on under a narrower type. This relies on the instanceof check
      // just above.
      return gifTranscoder.transcode(castToGifDrawableResource(toTranscode), options);
    } else {
      // We can only handle Bitmap and GifDrawable Drawables.
      return null;
    }
  }

  /**
   * This is an unchecked cast. Callers must first confirm the wrapped drawable is a GifDrawable,
   * or a ClassCastException surfaces later when get() is called.
   */
  @NonNull
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Resource<GifDrawable> castToGifDrawableResource(@NonNull Resource<Drawable> resource) {
    // The caller has checked that the wrapped drawable is a GifDrawable.
    return (Resource<GifDrawable>) (Resource) resource;
  }
}
