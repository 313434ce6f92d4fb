/*
 * Turns an ApplicationExitInfo record of a dead process into a crash-style report. reportExitInfo
 * copies the record into a ProcessSnapshot and looks up the process's last alive time from files
 * under processDir. Unless the exit was user requested, it then builds a PROCESS_DIED JSON event,
 * gathers activity track, logcat and OS memory dumps into a per-exit directory under exitInfoDir,
 * and hands them to uploadExitInfo. The dump methods record what they found as has_* flags in the
 * shared customInfo map. dumpLogcat passes the logcat text to uploadExitInfo through the static
 * lastLogcat, so it must run before the upload.
 */
package app.exitinfo;

import android.app.ApplicationExitInfo;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.services.apm.api.IApmAgent;
import app.apm.event.ReporterHolder;
import crash.CrashCache;
import config.AnrConfig;
import config.MonitorConfig;
import registry.ServiceRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static; reportExitInfo reads processDir and exitInfoDir, so those must be set
 * before it runs.
 */
public abstract class ExitInfoReporter {

    /**
     * Written by dumpLogcat and read by uploadExitInfo, so it is shared across calls. dumpLogcat
     * clears it first, so an exit without a usable logcat sends none.
     */
    public static String lastLogcat;

    public static boolean initialized;

    public static boolean enabled;

    public static File rootDir;

    /**
     * Parent of one track directory per process, named from the process name with '.' replaced by
     * '_' and ':' by '-', so "app.main:push" becomes "app_main-push".
     */
    public static File processDir;

    /**
     * Holds the custom_data directory, which gets one timestamp_pid subdirectory per reported
     * exit.
     */
    public static File exitInfoDir;

    /**
     * This process's alive-time files ("pid_timestamp") under processDir, which the maintenance
     * task trims to the last 20.
     */
    public static File logDir;

    public static final ConcurrentLinkedQueue pendingExitInfos = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue reportedExitInfos = new ConcurrentLinkedQueue<>();

    public static boolean started = false;

    public static boolean reported = false;

    public static boolean reportAllImportance;

    /**
     * Builds and sends the report for one exit record; crashReport is only passed on to
     * uploadExitInfo for the header. Nothing at all is reported when no alive-time file is found,
     * because every report step sits inside the aliveTime check. Most failures are swallowed so
     * that one bad record doesn't stop the caller.
     */
    public static void reportExitInfo(final com.bytedance.crash.monitor.a_2 crashReport, ApplicationExitInfo applicationExitInfo) {
        final HashMap<String, String> customInfo = new HashMap<>();
        final ProcessSnapshot processSnapshot = new ProcessSnapshot();
        processSnapshot.process = applicationExitInfo.getProcessName();
        processSnapshot.timestamp = applicationExitInfo.getTimestamp();
        processSnapshot.pid = applicationExitInfo.getPid();
        processSnapshot.importance = applicationExitInfo.getImportance();
        String exitReason;
        // Maps the platform reason code to the label used in the stack text and the exit_reason
        // key; any code not listed here becomes UNKNOWN.
        switch (applicationExitInfo.getReason()) {
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                exitReason = "DEPENDENCY DIED";
                break;
            case ApplicationExitInfo.REASON_OTHER:
                exitReason = "OTHER KILLS BY SYSTEM";
                break;
            case ApplicationExitInfo.REASON_USER_STOPPED:
                exitReason = "USER STOPPED";
                break;
            case ApplicationExitInfo.REASON_USER_REQUESTED:
                exitReason = "USER REQUESTED";
                break;
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                exitReason = "EXCESSIVE RESOURCE USAGE";
                break;
            case ApplicationExitInfo.REASON_SIGNALED:
                exitReason = "SIGNALED";
                break;
            case ApplicationExitInfo.REASON_EXIT_SELF:
                exitReason = "EXIT_SELF";
                break;
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                exitReason = "INITIALIZATION FAILURE";
                break;
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                exitReason = "PERMISSION CHANGE";
                break;
            case ApplicationExitInfo.REASON_LOW_MEMORY:
                exitReason = "LOW_MEMORY";
                break;
            case ApplicationExitInfo.REASON_CRASH:
                exitReason = "APP CRASH(EXCEPTION)";
                break;
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                exitReason = "APP CRASH(NATIVE)";
                break;
            case ApplicationExitInfo.REASON_ANR:
                exitReason = "ANR";
                break;
            case ApplicationExitInfo.REASON_FREEZER:
                exitReason = "FREEZER";
                break;
            default:
                exitReason = "UNKNOWN";
                break;
        }
        processSnapshot.reason = exitReason;
        processSnapshot.status = applicationExitInfo.getStatus();
        processSnapshot.pss = applicationExitInfo.getPss();
        processSnapshot.rss = applicationExitInfo.getRss();
        // getPss and getRss are in kilobytes, so integer division gives whole megabytes,
        // truncated: 204800 kB gives "200M" and 1500 kB gives "1M".
        processSnapshot.pssText = applicationExitInfo.getPss() / 1024 + "M";
        processSnapshot.rssText = applicationExitInfo.getRss() / 1024 + "M";
        processSnapshot.description = applicationExitInfo.getDescription();
        try {
            Object subReason;
            try {
                // getSubReason is called reflectively; if that call fails, subReason becomes null
                // and is still passed to subReasonName, and any Throwable from there falls back to
                // UNKNOWN.
                subReason = ReflectHelper.invokeSubReason(applicationExitInfo, new Object[0]);
            } catch (Exception e) {
                String message = "Meet exception when call Method 'getSubReason' in " + applicationExitInfo;
                if (AnrConfig.debug) {
                    Log.w("JavaCalls", message, e);
                }
                subReason = null;
            }
            processSnapshot.subReason = DebugTitleBarUpdater.subReasonName((Integer) subReason);
        } catch (Throwable unused) {
            processSnapshot.subReason = "UNKNOWN";
        }
        final long[] aliveTime = new long[]{0L};
        try {
            // An exception here, such as one from a null process name, leaves aliveTime at 0 and
            // so skips the whole report.
            File trackLogDir = new File(processDir, processSnapshot.process.replace(".", "_").replace(":", "-"));
            // the filter stores the last alive time of the process into aliveTime[0]
            trackLogDir.listFiles(new ClosestTimestampFilter(processSnapshot, aliveTime));
        } catch (Throwable unused) {
        }
        if (aliveTime[0] != 0L) {
            // Alive time is the exit timestamp minus the last alive time, e.g. an exit at
            // 5,000,000 with aliveTime 4,400,000 gives alive_time:600000.
            String reasonBuilder = processSnapshot.reason +
                    "\npid:" +
                    processSnapshot.pid +
                    " process:" +
                    processSnapshot.process +
                    " alive_time:" +
                    (processSnapshot.timestamp - aliveTime[0]) +
                    " last_alive_time:" +
                    (processSnapshot.timestamp - aliveTime[0]) +
                    "\n#exitInfo\n";
            // The formatted date line is only added on API 24 and above; older devices get the
            // stack text without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                reasonBuilder = reasonBuilder + androidx.compose.ui.platform.e.e().format(new Date(processSnapshot.timestamp)) + "\n";
            }
            // This text becomes the event's stack and is also what the crash_md5 value is computed
            // from.
            final String reason = reasonBuilder + "importance=" + processSnapshot.importance + "\nsub_reason=" + processSnapshot.subReason + "\nstatus=" + processSnapshot.status + "\ndescription=" + processSnapshot.description + "\npss=" + processSnapshot.pssText + "\nreason=" + processSnapshot.reason + "\nprocess=" + processSnapshot.process + "\nrss=" + processSnapshot.rssText + "\n";
            customInfo.put("exit_reason", processSnapshot.reason);
            customInfo.put("exit_sub_reason", processSnapshot.subReason);
            customInfo.put("exit_description", processSnapshot.description);
            customInfo.put("exit_status", String.valueOf(processSnapshot.status));
            customInfo.put("exit_pss", DebugTitleBarUpdater.formatSize(processSnapshot.pss));
            customInfo.put("exit_rss", DebugTitleBarUpdater.formatSize(processSnapshot.rss));
            customInfo.put("importance", String.valueOf(processSnapshot.importance));
            customInfo.put("has_exit_info", "true");
            // Only exits other than USER REQUESTED get the full event, dumps and upload;
            // user-requested exits take the lighter app_exit branch below.
            if (!customInfo.get("exit_reason").equals("not obtained") && !customInfo.get("exit_reason").equals("USER REQUESTED")) {
                final long[] aliveTime2 = aliveTime;
                // customInfo2 holds the six keys sent with the first report and in the event's
                // custom object, while customInfo also carries description, importance and the
                // has_* flags for the second report.
                HashMap<String, String> customInfo2 = new HashMap<>();
                customInfo2.put("exit_status", String.valueOf(processSnapshot.status));
                customInfo2.put("exit_pss", DebugTitleBarUpdater.formatSize(processSnapshot.pss));
                customInfo2.put("exit_rss", DebugTitleBarUpdater.formatSize(processSnapshot.rss));
                customInfo2.put("has_exit_info", "true");
                customInfo2.put("exit_reason", processSnapshot.reason);
                customInfo2.put("exit_sub_reason", processSnapshot.subReason);
                final HashMap<String, String> onlyReportCustomInfo = new HashMap<>(customInfo2);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("event_type", "exception");
                    jsonObject.put("crash_time", processSnapshot.timestamp);
                    jsonObject.put("log_type", "PROCESS_DIED");
                    jsonObject.put("timestamp", System.currentTimeMillis());
                    jsonObject.put("message", "PROCESS_DIED");
                    jsonObject.put("crash_thread_name", "UNKNOW");
                    jsonObject.put("crash_md5", com.bytedance.crash.util.e.u(reason));
                    jsonObject.put("process_name", processSnapshot.process);
                    // app_start_time is the last alive time found from the track files, not a
                    // value from the exit record.
                    jsonObject.put("app_start_time", aliveTime2[0]);
                    jsonObject.put("exception_type", 1);
                    jsonObject.put("pid", processSnapshot.pid);
                    jsonObject.put("class_ref", "Native");
                    jsonObject.put("method", "Native");
                    jsonObject.put("is_core", 1);
                    jsonObject.put("line_num", -1);
                    jsonObject.put("ensure_type", "EnsureNotReachHere");
                    jsonObject.put("stack", reason);
                    jsonObject.put("has_dump", "true");
                    jsonObject.put("java_data", "DiedProcess.unknownReason: App was killed, please see logcat.\n");
                    try {
                        JSONObject custom = new JSONObject();
                        for (Map.Entry entry : customInfo2.entrySet()) {
                            custom.put((String) entry.getKey(), entry.getValue());
                        }
                        // custom is attached only when the helper check on it returns false; a
                        // failure while building it just leaves the key out.
                        if (!com.bytedance.crash.util.e.A(custom)) {
                            jsonObject.put("custom", custom);
                        }
                    } catch (Throwable unused2) {
                    }
                    // A failure in this block is swallowed, and the dumps and upload below still
                    // run with whatever jsonObject held by then.
                    ProcessSnapshot.report(jsonObject, onlyReportCustomInfo);
                } catch (Throwable unused3) {
                }
                try {
                    File customDataDir = new File(exitInfoDir, "custom_data");
                    customDataDir.mkdirs();

                    // One directory per exit, e.g. timestamp 5000000 and pid 1234 give
                    // "5000000_1234".
                    final String dirName = processSnapshot.timestamp + "_" + processSnapshot.pid;
                    final File dir = new File(customDataDir, dirName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The three dumps write into dir and set has_process_track, has_logcat and
                    // has_os_memory in customInfo; dumpLogcat also sets lastLogcat, which
                    // uploadExitInfo reads.
                    dumpActivityInfo(dir, customInfo, processSnapshot, aliveTime[0]);
                    dumpLogcat(dir, customInfo);
                    dumpOsMemory(dir, customInfo);

                    try {
                        // has_alog is set only when the record call returns without throwing.
                        CrashCache.record(applicationExitInfo.getProcessName(), 0L, applicationExitInfo.getTimestamp(), CrashType.NATIVE_CUSTOMIZE);
                        customInfo.put("has_alog", "true");
                    } catch (Throwable th) {
                        com.bytedance.crash.util.e.J("KillInfo:" + th);
                    }

                    // Second report, now with the full customInfo including the has_* flags from
                    // the dumps.
                    ProcessSnapshot.report(jsonObject, customInfo);
                    // dir is the upload's attachment, so all dumps must be written before this
                    // call.
                    boolean upload = uploadExitInfo(crashReport, processSnapshot.timestamp, jsonObject, dir);
                    if (upload) {
                        com.bytedance.crash.util.e.z("KillInfo ", "upload success:" + upload);
                        com.bytedance.crash.util.e.l(dir);
                    }
                    com.bytedance.crash.util.e.l(dir);
                } catch (Throwable th2) {
                    com.bytedance.crash.util.e.J("KillInfo:" + th2);
                }
            } else {
                try {
                    // Only a monitor event carrying the reason is sent here, and only when an
                    // IApmAgent is registered.
                    IApmAgent agent = (IApmAgent) ServiceRegistry.getService(IApmAgent.class);
                    JSONObject jSONObject = new JSONObject();
                    if (agent != null) {
                        jSONObject.put("reason", customInfo.get("exit_reason"));
                        agent.monitorEvent("app_exit", jSONObject, null, null);
                    }
                } catch (Throwable unused7) {
                }
            }
        }
    }

    /**
     * Copies the process track file for the last alive time into dir as process_track.txt and
     * takes the scene from the last onResume line in it. has_process_track becomes true once the
     * copy succeeds and false when the process name is empty or the file is absent; errors go to
     * reportEnsure.
     */
    public static void dumpActivityInfo(File dir, HashMap<String, String> customInfo, ProcessSnapshot processSnapshot, long aliveTime) {
        try {
            String process = processSnapshot.process;
            String lastResume = null;
            BufferedReader bufferedReader = null;
            File file;
            if (TextUtils.isEmpty(process)) {
                file = null;
            } else {
                // Track files are grouped by day: an aliveTime of 172,800,000 ms gives day id "2"
                // and the path processTrack/2/<process>/172800000 under the track root.
                String id = String.valueOf(aliveTime / DateUtils.DAY_IN_MILLIS);
                String timeStamp = String.valueOf(aliveTime);
                File trackRoot = com.bytedance.crash.e.a().b;
                file = new File(trackRoot, "processTrack" + File.separator + id + File.separator + process + File.separator + timeStamp);
            }
            if (file != null && file.exists()) {
                File trackLogFile = new File(dir, "process_track.txt");
                try {
                    com.bytedance.crash.util.b.copy(file, trackLogFile, Integer.MAX_VALUE, true);
                    customInfo.put("has_process_track", "true");
                    bufferedReader = new BufferedReader(new FileReader(trackLogFile));
                    // Each matching line overwrites lastResume, so the latest onResume in the file
                    // wins.
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (line.contains("onResume")) {
                            lastResume = line;
                        }
                    }
                    if (lastResume != null) {
                        // Splits into at most three fields and uses the second, so a line "12
                        // MainActivity.onResume rest" yields scene "MainActivity"; indexOf > 0
                        // skips a token that starts with ".onResume".
                        String[] split = lastResume.split(" ", 3);
                        if (split.length > 1) {
                            String substring = split[1];
                            int indexOf = substring.indexOf(".onResume");
                            if (indexOf > 0) {
                                customInfo.put("scene", substring.substring(0, indexOf));
                            }
                        }
                    }
                    // Returning here skips the false flag below, while the finally still closes
                    // the reader.
                    return;
                } finally {
                    com.bytedance.crash.util.e.e(bufferedReader);
                }
            }
            customInfo.put("has_process_track", "false");
        } catch (Throwable th) {
            ReporterHolder.reportEnsure("dumpActivityInfo", th);
        }
    }

    /**
     * Calls the native bridge with dir's path, then reads logcat.txt from dir into lastLogcat.
     */
    public static void dumpLogcat(File dir, HashMap<String, String> customInfo) {
        ExitInfoReporter.lastLogcat = null;
        try {
            NativeBridge.k(dir.getAbsolutePath(), true);
        } catch (Throwable unused5) {
        }

        try {
            File logcatFile = new File(dir, "logcat.txt");
            // A missing file, a directory or fewer than 50 bytes means no logcat: lastLogcat stays
            // null and has_logcat is not set. If these checks throw, the read below is still
            // attempted.
            if (!logcatFile.exists() || logcatFile.isDirectory()) {
                return;
            }
            if (logcatFile.length() < 50L) {
                return;
            }
        } catch (Throwable unused) {
        }

        try {
            ExitInfoReporter.lastLogcat = com.bytedance.crash.util.b.b(new File(dir, "logcat.txt"));
            // has_logcat needs more than 10 characters, but shorter text stays in lastLogcat and
            // is still uploaded.
            if (!ExitInfoReporter.lastLogcat.isEmpty() && ExitInfoReporter.lastLogcat.length() > 10) {
                customInfo.put("has_logcat", "true");
            }
        } catch (Throwable th2) {
            com.bytedance.crash.util.e.J("KillInfo:" + th2);
        }
    }

    /**
     * has_os_memory is true only when os_memory.txt in dir is over 10 bytes and its text contains
     * "kB"; on an exception the key is left unset.
     */
    public static void dumpOsMemory(File dir, HashMap<String, String> customInfo) {
        try {
            NativeBridge.l(dir.getAbsolutePath());
            File memoryFile = new File(dir, "os_memory.txt");
            if (!memoryFile.exists() || memoryFile.length() <= 10) {
                customInfo.put("has_os_memory", "false");
            } else {
                String osMemory = com.bytedance.crash.util.b.b(memoryFile);
                if (osMemory == null || !osMemory.contains("kB")) {
                    customInfo.put("has_os_memory", "false");
                } else {
                    customInfo.put("has_os_memory", "true");
                }
            }
        } catch (Throwable e2) {
            com.bytedance.crash.util.e.J("KillInfo:" + e2);
        }
    }

    /**
     * Builds a payload with data holding customData as a one-element array, the header object, and
     * logcat when present, then hands it with file to the upload call at a URL derived from the
     * configured upload URL and the header. Returns that call's result, or false on any Exception.
     */
    public static boolean uploadExitInfo(com.bytedance.crash.monitor.a_2 crashRecord, long deadTimestamp, JSONObject customData, File file) {
        // The header takes the reporting process's pid together with the dead process's timestamp.
        int pid = android.os.Process.myPid();
        try {
            Header header = Header.b(crashRecord, deadTimestamp, CrashType.NATIVE_CUSTOMIZE, pid);

            JSONObject jSONObject = header.a;
            JSONObject data = new JSONObject();
            JSONArray arrayLog = new JSONArray();
            arrayLog.put(customData);
            data.put("data", arrayLog);
            data.put("header", jSONObject);
            // The logcat key is left out entirely when dumpLogcat found no usable logcat.
            if (lastLogcat != null) {
                JSONArray arrayJSONLogcat = new JSONArray();
                arrayJSONLogcat.put(lastLogcat);
                data.put("logcat", arrayJSONLogcat);
            }

            String url = com.bytedance.crash.monitor.m.f(MonitorConfig.current.uploadUrl, jSONObject);
            String jSONData = data.toString();

            File[] filesToUpload = {file};
            ArrayList<File> files = new ArrayList<>();
            files.add(filesToUpload[0]);

            // Only dir is attached; its boolean result is returned unchanged.
            return com.bytedance.apm6.hub.e.E("ensure_zip", url, jSONData, files).a();
        } catch (Exception e2) {
            return false;
        }
    }
}
