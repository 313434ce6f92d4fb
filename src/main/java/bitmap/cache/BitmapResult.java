package bitmap.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * What a memory cache lookup finds: the cached bitmap and the extras stored with it.
 */
public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapResult(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
