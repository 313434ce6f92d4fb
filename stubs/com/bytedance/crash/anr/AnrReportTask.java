// Stand-in for the crash SDK's (npth) ANR start and late-upload task: with a context it makes the
// ANR monitor (AnrMonitor2.sInstance), starts it and reports the ANRs earlier launches left (no
// crash record); with summaries it uploads those that were held back with their crash record.
package com.bytedance.crash.anr;

import android.content.Context;

import com.bytedance.crash.monitor.CrashRecord;

import java.io.File;
import java.util.List;

public final class AnrReportTask implements Runnable {
    private final Context context;
    private final File dataDir;
    private final List<AnrSummary> summaries;
    private final CrashRecord record;

    public AnrReportTask(Context context, File dataDir) {
        this.context = context;
        this.dataDir = dataDir;
        this.summaries = null;
        this.record = null;
    }

    public AnrReportTask(AnrMonitor2 monitor, List<AnrSummary> summaries, CrashRecord record) {
        this.context = null;
        this.dataDir = null;
        this.summaries = summaries;
        this.record = record;
    }

    @Override
    public void run() {
        if (summaries != null) {
            for (AnrSummary summary : summaries) {
                summary.upload(record, null);
            }
            return;
        }
        if (AnrMonitor2.sInstance == null) {
            AnrMonitor2.sInstance = new AnrMonitor2(context, dataDir);
        }
        AnrMonitor2.sInstance.started = true;
        AnrMonitor2.sInstance.processPendingAnrs(null, 0L);
    }
}
