package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.Preconditions;
import bitmap.BitmapDrawableResource;
import options.Options;
import resource.Resource;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap Bitmaps} into
 * {@link android.graphics.drawable.BitmapDrawable BitmapDrawables}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // Wraps toTranscode with these resources rather than compressing it. The result is whatever
    // BitmapDrawableResource.obtain returns and may be null.
    return BitmapDrawableResource.obtain(resources, toTranscode);
  }
}
