/*
 * A Runnable that BaseCrashRecord's keyed constructors post to the default work thread when they
 * run on another thread. It carries the key, timestamp and value to persist. When run, it prepares
 * the key on the owner's storage, loads the storage's cached version if it is still null, and
 * writes the timestamp and value through it. Both mode branches take the same steps.
 */
package com.bytedance.crash.monitor;

import java.io.File;

public final class UpdateTask implements Runnable {
    public final int mode;
    public final BaseCrashRecord owner;
    public final String key;
    public final long timestamp;
    public final String value;

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                CrashStorage storage = this.owner.storage;
                // The key must be prepared before dir is read.
                storage.prepareKey(this.key);
                CacheManager$CachedVersion version;
                File dir = storage.dir;
                // storage.version is shared with the owning record, so whichever runs first, this
                // task or a record method, loads it and the other reuses it.
                if((version = storage.version) == null) {
                    storage.version = CacheManager$CachedVersion.getCurrent(dir);
                    version = storage.version;
                }

                version.update(dir, this.timestamp, 0L, 0L, this.value);
                break;
            }
            default: {
                CrashStorage storage = this.owner.storage;
                storage.prepareKey(this.key);
                File dir = storage.dir;
                CacheManager$CachedVersion version;
                if((version = storage.version) == null) {
                    storage.version = CacheManager$CachedVersion.getCurrent(dir);
                    version = storage.version;
                }

                version.update(dir, this.timestamp, 0L, 0L, this.value);
                break;
            }
        }
    }

    public UpdateTask(BaseCrashRecord owner, String key, long timestamp, String value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }
}
