package com.bytedance.crash.monitor;

import android.text.TextUtils;

import com.bytedance.crash.CrashContext2;
import com.bytedance.crash.ICommonParams;

import java.util.Map;

import sync.Signal;

/**
 * The controller record MonitorUtils.getController makes from the app's common params. Its
 * MonitorTask runs the reader (loads the stored snapshot), the writer (stores the params' device
 * and user ids) and the flush; pendingCount counts queued flushes, pausedAt stops them when set.
 */
public class MonitorWorker extends CrashRecord implements a_2 {
    public final ICommonParams params;
    public final Signal readerSignal = new Signal();
    public final Signal writerSignal = new Signal();
    public final Signal flushSignal = new Signal();
    public volatile int pendingCount;
    public volatile long pausedAt;
    public final Runnable retryTask = new MonitorTask(this, 0);

    public MonitorWorker(ICommonParams params) {
        super(new CrashContext2());
        this.params = params;
    }

    public void runReaderTask() {
        createSnapshot();
    }

    public void runWriterTask() {
        String deviceId = params.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            setDeviceId(deviceId);
        }
        if (params.getUserId() != 0L) {
            setUid(params.getUserId());
        }
    }

    public void runFlushTask() {
        getFlushTask().run();
    }

    // The ids an alog check after a crash uploads with (a_2): from the app's common params.
    @Override
    public String a() {
        return commonParam("aid");
    }

    @Override
    public String d(String fallback) {
        String deviceId = params.getDeviceId();
        return TextUtils.isEmpty(deviceId) ? fallback : deviceId;
    }

    @Override
    public String k() {
        return commonParam("app_version");
    }

    @Override
    public String g() {
        return commonParam("update_version_code");
    }

    private String commonParam(String key) {
        Map<String, Object> common = params.getCommonParams();
        Object value = common == null ? null : common.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
