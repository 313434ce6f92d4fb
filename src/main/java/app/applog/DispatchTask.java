/*
 * Runs one of several deferred jobs, chosen by the kind value fixed at construction: updating a
 * debug title bar, polling a worker until its fields are filled, passing a changed state to a
 * collector, matching crash records against files found on disk and reporting the outcome as an
 * event, or sending an app-state intent to a service. The target and attempts fields carry each
 * job's input. In the two polling jobs, attempts is a retry counter, and the job reposts this same
 * instance through DefaultWorkThread.postDelayed so the count carries over between runs.
 */
package app.applog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.common.wschannel.server.WsChannelService;
import com.bytedance.crash.monitor.a_2;
import com.bytedance.crash.monitor.h_2;
import com.bytedance.crash.monitor.l_2;
import com.bytedance.crash.monitor.m;
import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.util.e;

import crash.CrashCache;
import crash.CrashRecord;
import crash.ActiveStreamBuilder;
import crash.HotFileScanner;
import app.apm.event.ReporterHolder;
import crashconfig.CrashUrls;
import storage.ScanSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    // selects which job run() performs
    public final int kind;

    /**
     * Object the job acts on. Its expected type depends on kind, and run() casts it without
     * checking.
     */
    public Object target;
    /**
     * For kinds 0 and 2 and the default branch, a value handed on to the target; for kinds 1 and
     * 3, the number of retries so far.
     */
    public int attempts;

    public DispatchTask(Object target, int attempts, int kind) {
        this.kind = kind;
        this.target = target;
        this.attempts = attempts;
    }

    /**
     * Builds a kind-3 crash-check job with the target left null and attempts at zero.
     */
    public DispatchTask() {
        this.kind = 3;
    }

    /**
     * Builds a kind-1 polling job for the given worker, with attempts starting at zero.
     */
    public DispatchTask(l_2 worker) {
        this.kind = 1;
        this.target = worker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((DebugTitleBarUpdater) this.target).update(this.attempts);
                break;
            }

            case 1: {
                final l_2 worker = (l_2) this.target;
                // Each group is reloaded only when it is missing: s() runs when f_2 is null, and
                // r() runs when any other field is null or i is zero.
                if (worker.f_2 == null) {
                    worker.s();
                }
                if (worker.d == null || worker.g == null || worker.h == null || worker.i == 0L || worker.u == null) {
                    worker.r();
                }
                // Once every checked field is filled, the job stops and posts nothing more.
                if (worker.f_2 != null && worker.d != null && worker.g != null && worker.u != null && worker.h != null && worker.i != 0L) {
                    return;
                }
                // retry with a growing delay, give up after 120 attempts
                long delay;
                // The count is incremented before the delay is chosen. Runs 1 to 29 wait 2000 ms,
                // 30 to 59 wait 5000 ms, and 60 to 120 wait 600000 ms. On run 121, delay is -1, so
                // nothing is posted.
                final int attempts = this.attempts + 1;
                this.attempts = attempts;
                if (attempts > 120) {
                    delay = -1;
                } else if (attempts >= 30) {
                    if (attempts < 60) {
                        delay = 5000;
                    } else {
                        delay = 600000;
                    }
                } else {
                    delay = 2000;
                }
                if (delay >= 0) {
                    DefaultWorkThread.postDelayed(delay, this);
                }
                return;
            }

            case 2: {
                final com.bytedance.monitor.collector.b collector = (com.bytedance.monitor.collector.b) this.target;
                final int state = collector.b;
                // The value is forwarded only while the collector's b equals 2. d() is called only
                // when c_2 differs, so passing the same value again triggers no second call.
                if (state > -1 && state == 2) {
                    final int attempts = this.attempts;
                    if (collector.c_2 != attempts) {
                        collector.c_2 = attempts;
                        collector.d(attempts);
                    }
                    break;
                }
                break;
            }

            case 3: {
                // Both checks must pass. Otherwise the else branch retries later and nothing is
                // reported.
                if (CrashCache.hasListener() && e.D()) {
                    final h_2 crashMonitor = (a_2) this.target;
                    final HashMap pending = CrashCache.records;
                    HashMap snapshot;
                    // take the pending records and clear them
                    synchronized (pending) {
                        // Copying under the lock lets the slow scan below run without holding it.
                        // Records added during the scan stay in the shared map.
                        snapshot = new HashMap<>(pending);
                        pending.clear();
                    }

                    for (final String name : (Set<String>) snapshot.keySet()) {
                        final CrashRecord crashRecord = (CrashRecord) snapshot.get(name);
                        if (crashRecord != null && !crashRecord.timestamps.isEmpty()) {
                            // Gathers matching files across all timestamps of one record. A file
                            // found for several timestamps is kept once.
                            final HashSet set2 = new HashSet<>();
                            for (final Long timestamp : (ArrayList<Long>) crashRecord.timestamps) {
                                final long time = timestamp;
                                final String processName = crashRecord.name;
                                ArrayList hotFiles = null;
                                if (CrashCache.hasListener()) {
                                    final ScanSource source = CrashCache.scanSource;
                                    final File directory = source.directory;
                                    if (directory.exists()) {
                                        ActiveStreamBuilder finder = (ActiveStreamBuilder) source.finder;
                                        // When the source's finder is a HotFileScanner, a new
                                        // scanner carrying this record's process name is used in
                                        // its place.
                                        if (finder instanceof HotFileScanner) {
                                            final HotFileScanner scanner = new HotFileScanner();
                                            finder = scanner;
                                            scanner.processName = processName;
                                        }
                                        // A failing scan leaves hotFiles null, so that timestamp
                                        // contributes nothing.
                                        try {
                                            final String path = directory.getAbsolutePath();
                                            hotFiles = ((HotFileScanner) finder).findHotFiles(time, path);
                                        } catch (Throwable t) {}
                                    }
                                }
                                if (hotFiles != null) {
                                    set2.addAll(hotFiles);
                                }
                            }
                            // A record with no matching files is skipped and sends no event.
                            if (set2.isEmpty()) {
                                continue;
                            }
                            final ArrayList files = new ArrayList<>(set2);
                            final String processName = crashRecord.name;
                            int intValue = 0;
                            try {
                                // A non-numeric id, or a failure from a(), leaves intValue at 0,
                                // which produces no_aid.
                                intValue = Integer.parseInt(crashMonitor.a());
                            } catch (Throwable t) {}
                            String checkResult = null;
                            // checkResult ends as one of no_aid, no_did, success or unknown. An
                            // exception in this block is passed to ReporterHolder and recorded as
                            // unknown.
                            try {
                                if (intValue <= 0) {
                                    checkResult = "no_aid";
                                } else {
                                    final String resolveId = crashMonitor.d("0");
                                    if (TextUtils.isEmpty(resolveId)) {
                                        checkResult = "no_did";
                                    } else if (com.bytedance.apm6.hub.e.D(m.c(CrashUrls.config.baseUrl, intValue, resolveId, crashMonitor.k(), crashMonitor.g()), intValue, resolveId, processName, files)) {
                                        checkResult = "success";
                                    } else {
                                        checkResult = "unknown";
                                    }
                                }
                            }
                            catch (Throwable t2) {
                                ReporterHolder.reportNpthCatch(t2);
                                checkResult = "unknown";
                            }
                            // The array holds three alternating key and value pairs: the check
                            // result, the crash type taken from the record's launch flag, and
                            // whether the listener check still passes when the event is sent.
                            final io.ktor.client.plugins.api.c checkEvent = new io.ktor.client.plugins.api.c("alog_check");
                            final Object[] array = new Object[6];
                            array[0] = "check_result";
                            array[1] = checkResult;
                            array[2] = "crash_type";
                            String crashType;
                            if (crashRecord.launch) {
                                crashType = "lunch";
                            }
                            else {
                                crashType = "normal";
                            }
                            array[3] = crashType;
                            array[4] = "alog_inited";
                            String alogInited;
                            if (CrashCache.hasListener()) {
                                alogInited = "true";
                            }
                            else {
                                alogInited = "uncertain";
                            }
                            array[5] = alogInited;
                            e.a(checkEvent.b, array);
                            checkEvent.e();
                        }
                    }
                }
                else {
                    // attempts is read before it is incremented, so reposting stops after 60
                    // retries spaced 2000 ms apart.
                    final int attempts = this.attempts;
                    this.attempts = attempts + 1;
                    if (attempts < 60) {
                        DefaultWorkThread.postDelayed(2000L, this);
                    }
                }
                break;
            }

            default: {
                // Any kind other than 0 to 3 lands here, so the target must be a Context. The cast
                // sits outside the try, so only failures while building or starting the intent are
                // printed.
                final Context context = (Context) this.target;
                try {
                    final ComponentName component = new ComponentName(context, WsChannelService.class);
                    final Intent intent = new Intent("com.bytedance.article.wschannel.appstate");
                    intent.setComponent(component);
                    // Here attempts carries the app state value, not a retry count.
                    intent.putExtra("app_state", this.attempts);
                    context.startService(intent);
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                return;
            }
        }
    }
}
