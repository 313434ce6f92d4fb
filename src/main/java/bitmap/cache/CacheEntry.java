package bitmap.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Internal data class holding the bitmap and its metadata.
 */
public final class CacheEntry {
    public final Bitmap bitmap;
    public final Map extras;
    /**
     * Cost charged against the LRU cache's max size; sizeOf returns it unchanged.
     */
    public final int size;

    public CacheEntry(Bitmap bitmap, Map extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
