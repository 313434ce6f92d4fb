package com.bytedance.crash.monitor;

import android.text.TextUtils;

import com.bytedance.crash.CrashContext2;
import com.bytedance.crash.ICommonParams;

import sync.Signal;

/**
 * The controller record MonitorUtils.getController makes from the app's common params. Its
 * MonitorTask runs the reader (loads the stored snapshot), the writer (stores the params' device
 * and user ids) and the flush; pendingCount counts queued flushes, pausedAt stops them when set.
 */
public class MonitorWorker extends CrashRecord {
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
}
