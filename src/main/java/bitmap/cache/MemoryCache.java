package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache.Key;

import java.util.Map;

/**
 * Main interface for memory cache implementations.
 * Provides methods for caching, retrieving, and managing bitmap data.
 */
public interface MemoryCache {

    /** Stores a bitmap in the cache. */
    void set(Key key, Bitmap bitmap, Map extras);

    /** Retrieves a cached bitmap result. */
    BitmapResult get(Key key);

    /** Gets the maximum cache size. */
    int getMaxSize();

    /** Trims the cache to a specified size. */
    void trimToSize(int size);
}
