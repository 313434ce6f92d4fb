/*
 * A concrete record that hands itself to a collector for flushing, reports no extras, and can read
 * stored info after a given timestamp.
 */
package com.bytedance.crash.monitor;

import com.bytedance.crash.CrashContext2;
import report.CrashReporter;

import java.util.Map;

public class CrashRecord extends BaseCrashRecord {
    /**
     * One static context shared by every CrashRecord.
     */
    public static final CrashContext2 contextHolder = new CrashContext2();

    public CrashRecord(CrashContext2 context) {
        super(context);
    }

    public CrashRecord(CrashContext2 context, String key, String value, long timestamp) {
        super(context, key, value, timestamp);
    }

    @Override
    public final CrashReporter getFlushTask() {
        // The collector is given this record before it is returned.
        CrashReporter reporter = MonitorUtils.getCollector();
        reporter.record = this;
        return reporter;
    }

    @Override
    public Map getExtras() {
        // Callers get null here, not an empty map.
        return null;
    }

    public final RecordInfo getAfter(long timestamp){
        CacheManager$CachedVersion version;
        CrashStorage storage = this.storage;
        // Same lazy version lookup as the constructors, but without prepareKey, so it uses
        // whatever dir the storage already holds.
        if ((version = storage.version) == null) {
            storage.version = CacheManager$CachedVersion.getCurrent(storage.dir);
            version = this.storage.version;
        }
        return version.getAfter(this.storage.dir, timestamp);
    }
}
