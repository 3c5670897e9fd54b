package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into bytes.
 *
 * <p> This class does no processing on the {@link GifDrawable}'s bytes; the byte array is a copy
 * of the drawable's buffer.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    GifDrawable gifData = toTranscode.get();
    // toTranscode is not recycled here, unlike in BitmapBytesTranscoder. Only the buffer's bytes
    // go into the result.
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new com.bumptech.glide.load.resource.bytes.BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
