/*
 * Keeps a crash record whose session id, process tag, device id, uid, times and app version come
 * from in-memory fields first and from CrashStorage otherwise. The keyed constructors write the
 * initial value and timestamp through the storage's cached version. That version is loaded lazily
 * from the storage directory, either inline on the default work thread or in an UpdateTask posted
 * to it. createSnapshot builds a RecordInfo once and caches it in info, so the time and version
 * getters all read that one snapshot. The setters change a field and also persist it through the
 * storage under a dotted suffix.
 */
package com.bytedance.crash.monitor;

import android.text.TextUtils;

import com.bytedance.crash.CrashContext;
import com.bytedance.crash.CrashContext2;
import com.bytedance.crash.runtime.DefaultWorkThread;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseCrashRecord extends BaseMonitor {
    public final CrashStorage storage;
    public RecordInfo info;
    /**
     * Shared static list that each constructor appends the new record to.
     */
    public final static ArrayList instances = new ArrayList();

    public BaseCrashRecord(CrashContext2 context) {
        super(context);
        instances.add(this);
        // This storage is built without a key, unlike in the other two constructors.
        this.storage = new CrashStorage(CrashContext.getInstance().context);
    }

    public BaseCrashRecord(CrashContext2 context, String key, String value, long timestamp) {
        super(context, key, value, timestamp, 0L);
        instances.add(this);
        this.storage = new CrashStorage(CrashContext.getInstance().context, key);
        // Update the version cache directly on the work thread, otherwise post it there
        if(Thread.currentThread() == DefaultWorkThread.getThread()) {
            CrashStorage storage = this.storage;
            // prepareKey runs before dir is read, the same order UpdateTask uses.
            storage.prepareKey(key);
            CacheManager$CachedVersion version;
            File dir = storage.dir;
            // The version is fetched from the directory once and then kept on the storage, so
            // later updates reuse it.
            if((version = storage.version) == null) {
                storage.version = CacheManager$CachedVersion.getCurrent(dir);
                version = storage.version;
            }

            // The record timestamp and raw value are written with the two other longs fixed at 0.
            version.update(dir, timestamp, 0L, 0L, value);
        }
        else {
            // The constructor may return before the value is written.
            DefaultWorkThread.post(new UpdateTask(this, key, timestamp, value,0));
        }
    }

    /**
     * Same steps as the keyed constructor, but without a context, and it posts mode 1.
     */
    public BaseCrashRecord(String key, String value, long timestamp){
        super(key, value, timestamp, 0L);
        instances.add(this);
        this.storage = new CrashStorage(CrashContext.getInstance().context, key);
        if(Thread.currentThread() == DefaultWorkThread.getThread()) {
            CrashStorage storage = this.storage;
            storage.prepareKey(key);
            CacheManager$CachedVersion version;
            File dir = storage.dir;
            if((version = storage.version) == null) {
                storage.version = CacheManager$CachedVersion.getCurrent(dir);
                version = storage.version;
            }

            version.update(dir, timestamp, 0L, 0L, value);
        }
        else {
            DefaultWorkThread.post(new UpdateTask(this, key, timestamp, value,1));
        }
    }

    @Override
    public String getSessionId() {
        // A null field falls back to the stored value, read with 0L.
        if(this.sessionId != null) {
            return this.sessionId;
        }

        return this.storage.readSessionId(0L);
    }

    @Override
    public String getProcessTag() {
        if(this.processTag != null) {
            return this.processTag;
        }

        return this.storage.readProcessTag(0L);
    }

    @Override
    public String getDeviceId(String fallback) {
        // An empty customId also falls through; if the stored id is empty too, the caller's value
        // wins, so with nothing stored getDeviceId("x") returns "x".
        if(!TextUtils.isEmpty(this.customId)) {
            return this.customId;
        }

        String storedId = this.storage.readCustomId(0L);
        if(TextUtils.isEmpty(storedId)) {
            return fallback;
        }

        return storedId;
    }

    @Override
    public long getUid() {
        // Zero counts as unset, so setUid(0) still reads from storage.
        if(this.lastSeq != 0L) {
            return this.lastSeq;
        }

        return this.storage.readLastSeq(0L);
    }

    @Override
    public long getEndTime() {
        // These getters go through createSnapshot, so after the first call they see the cached
        // info and not later field changes.
        return this.createSnapshot().endTime;
    }

    @Override
    public long getStartTime() {
        return this.createSnapshot().startTime;
    }

    @Override
    public String getAppVersion() {
        return this.createSnapshot().appVersion;
    }

    public long getLastTime() {
        return this.createSnapshot().flushCount;
    }

    @Override
    public RecordInfo createSnapshot() {
        RecordInfo snapshot;
        // Once info is set it is returned as is, even if startTime or appVersion change
        // afterwards.
        if(this.info != null) {
            return this.info;
        }
        // A null appVersion or a zero startTime sends the read to storage; if storage has nothing,
        // an all-zero RecordInfo with version "0" is used.
        if(this.appVersion == null || this.startTime == 0) {
            snapshot = this.storage.readSnapshot(0L);
            if(snapshot == null) {
                snapshot = new RecordInfo(0L,0L,0L,"0");
            }
        }
        else {
            snapshot = new RecordInfo(this.startTime, this.endTime, this.flushCount, this.appVersion);
        }

        this.info = snapshot;
        return this.info;
    }

    public final void setChannel(String channel) {
        // From now on getProcessTag returns this channel; the write runs on the calling thread
        // rather than being posted.
        this.processTag = channel;
        CrashStorage storage = this.storage;
        storage.getVersion(".chn").update(storage.dir, ".chn", channel);
    }

    public final void setDeviceId(String deviceId) {
        this.customId = deviceId;
        CrashStorage storage = this.storage;
        storage.getVersion(".did").update(storage.dir, ".did", deviceId);
    }

    public final void setUid(long uid) {
        this.lastSeq = uid;
        CrashStorage storage = this.storage;
        // The uid is persisted as its decimal string.
        storage.getVersion(".uid").update(storage.dir, ".uid", String.valueOf(uid));
    }
}
