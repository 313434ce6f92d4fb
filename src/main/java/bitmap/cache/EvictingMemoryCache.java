package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache.Key;

import java.util.Map;

/**
 * Extended memory cache interface with eviction callback support.
 * Adds onEntryRemoved method for handling cache entry removal events.
 */
public interface EvictingMemoryCache {

    /** Callback invoked when an entry is removed from the cache. */
    void onEntryRemoved(Key key, Bitmap bitmap, Map extras, int size);

    /** Retrieves a cached bitmap result. */
    BitmapResult get(Key key);

    /** Trims the cache to a specified size. */
    void trimToSize(int size);
}
