/*
 * AndroidX LruCache whose entries are CacheEntry objects weighed by their stored size; it reports
 * each removal to the cache held by owner.
 */
package bitmap.cache;

import androidx.collection.LruCache;

import coil.memory.MemoryCache.Key;

import memory.MemoryCacheHolder;

/**
 * Internal LRU (Least Recently Used) memory cache implementation.
 * Extends AndroidX LruCache.
 */
public final class LruMemoryCache extends LruCache {

    public final MemoryCacheHolder owner;

    public LruMemoryCache(int maxSize, MemoryCacheHolder owner) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Runs for evictions, explicit removals and replacements alike. owner.cache must implement
     * EvictingMemoryCache, or the cast throws.
     */
    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Key cacheKey = (Key) key;
        CacheEntry entry = (CacheEntry) oldValue;
        ((EvictingMemoryCache) owner.cache).onEntryRemoved(cacheKey, entry.bitmap, entry.extras, entry.size);
    }

    /**
     * Each entry counts as its precomputed size, so maxSize is in the same units.
     */
    @Override
    public final int sizeOf(Object key, Object value) {
        Key cacheKey = (Key) key;
        CacheEntry entry = (CacheEntry) value;
        return entry.size;
    }
}
