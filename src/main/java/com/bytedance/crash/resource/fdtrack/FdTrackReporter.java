/*
 * Turns per-event directories left by native resource monitors into native exception uploads, with
 * one parser per monitor kind chosen by the type given at construction: fd leak, native OOM, mmap
 * leak, GWP-ASan, or ref leak for any other value. processCrashDirs walks the root directory and,
 * for each subdirectory, runs parseByType to read its text files into a fresh NativeCrashInfo,
 * then fillCustomFields, then reportNative. reportNative builds an ExceptionReport and passes it
 * to uploadReport, either directly or on DefaultWorkThread when it is called on the main thread.
 * The parsers write into the NativeCrashInfo's customData and extraJson, which fillCustomFields
 * and uploadReport later read, so parsing has to come first. uploadReport merges summary.json and
 * crash_time from the same directory, sends the directory itself as the file payload, and
 * afterwards the directory is removed.
 */
package com.bytedance.crash.resource.fdtrack;

import android.os.Looper;

import com.bytedance.apm6.hub.HubUtils;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.entity.Header;
import com.bytedance.crash.jni.NativeBridge;
import com.bytedance.crash.monitor.CrashRecord;
import com.bytedance.crash.monitor.MonitorUtils;
import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.crash.util.FileUtils2;

import app.apm.event.ReporterHolder;

import config.MonitorConfig;

import info.NativeCrashInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import report.ExceptionReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are final, so an instance serves one monitor kind and one root directory. All
 * per-event state lives in the NativeCrashInfo and field map that processCrashDirs creates for
 * each directory.
 */
public final class FdTrackReporter {
    /**
     * The current-session path is built once here from the root's absolute path, a slash and
     * CrashDirs.currentName(), so that processCrashDirs can leave that subdirectory untouched on
     * every pass.
     */
    public FdTrackReporter(CrashRecord crashRecord, File file, int i) {
        this.type = i;
        this.monitor = crashRecord;
        this.dir = file;
        this.currentDirPath = file.getAbsolutePath() + "/" + com.bytedance.crash.crash.CrashDirs.currentName();
    }

    /**
     * Selects the parser in parseByType and the extra fields in fillCustomFields: 0 is fd leak, 1
     * native OOM, 2 mmap leak, 3 GWP-ASan, and any other value ref leak.
     */
    public final int type;
    /**
     * When this is null, parsing still runs but reportNative does nothing, so each directory is
     * parsed and then deleted without an upload.
     */
    public final CrashRecord monitor;
    public final File dir;
    public final String currentDirPath;

    /**
     * Reports at most ten non-empty subdirectories per call and deletes every other subdirectory
     * except the current one; plain files in the root are left alone. count is only incremented
     * once a directory is known to be non-empty, because of the short-circuit order in the
     * condition, so empty directories do not use up the ten slots. With twelve non-empty
     * directories, the first ten in listing order are parsed and the last two are deleted
     * unreported.
     */
    public final void processCrashDirs() {
        int count = 0;
        // listFiles returns null when the root is missing or cannot be listed, and then the method
        // does nothing.
        File[] crashPaths = this.dir.listFiles();
        if (crashPaths != null) {
            for (File f : crashPaths) {
                if (currentDirPath.equals(f.getAbsolutePath())) {
                    continue;
                }

                // Only directories are handled; a plain file falls through both branches and stays
                // where it is.
                if (!f.isFile()) {
                    String fileNames[] = f.list();
                    if (fileNames != null && fileNames.length != 0 && count++ < 10) {
                        // Every field starts from a known value, so a parser that skips a section
                        // leaves an empty string, null or zero that later code tests for. For
                        // example, pid 0 is replaced by the current process id in reportNative.
                        NativeCrashInfo parseInfo = new NativeCrashInfo();
                        parseInfo.javaStack = "";
                        parseInfo.nativeStack = null;
                        parseInfo.threadName = null;
                        parseInfo.abortMessage = null;
                        parseInfo.pid = 0;
                        parseInfo.tid = 0;
                        parseInfo.libUuids = new JSONArray();
                        parseInfo.customData = new HashMap<>();
                        parseInfo.extraJson = new JSONObject();
                        HashMap<String, String> customFields = new HashMap<String, String>();
                        boolean posted = false;

                        try {
                            if (parseByType(f, parseInfo)) {
                                fillCustomFields(customFields, parseInfo);
                                // Called with the directory path after parsing and before
                                // reporting, so for ref leaks the rewritten tombstone.txt and
                                // javastack.txt already exist at this point.
                                NativeBridge.prepareReportDir(f.getAbsolutePath());
                                reportNative(f, customFields, parseInfo);
                                // Repeats the branch condition in reportNative: only with a
                                // monitor and on the main thread is the upload posted to the
                                // worker thread. In that case this loop must not delete the
                                // directory before the posted task reads it.
                                posted = monitor != null && Looper.getMainLooper().getThread() == Thread.currentThread();
                            } else {
                                // A directory that the parser rejects is deleted without any
                                // report.
                                FileUtils2.delete(f);
                            }
                        } catch (Throwable t) {
                            // Exceptions that a parser lets through end up here and are only
                            // logged. parseGwpAsan, for instance, catches only I/O and JSON
                            // errors, so its runtime errors reach this handler.
                            CrashLog.error("ResourceMonitorUploader: ", "upload exception:" + t);
                        } finally {
                            // The directory is deleted whatever the outcome of parsing or
                            // reporting, so every entry is attempted only once. A posted upload
                            // deletes it once it has run.
                            if (!posted) {
                                FileUtils2.delete(f);
                            }
                        }
                    } else {
                        // Directories that are empty or cannot be listed, and non-empty ones
                        // beyond the tenth, are removed without parsing.
                        FileUtils2.delete(f);
                    }
                }
            }
        }
    }

    /**
     * Builds the report's custom fields from what the parser left in customData, plus flags for
     * the monitor kind. Values are the strings true or false, and the *_app keys hold the package
     * name of CrashGlobal's context. Types 1 and 3 read nativeStack, which relies on the parse
     * having succeeded: parseNativeOom and parseGwpAsan set nativeStack before they return true.
     */
    public final void fillCustomFields(HashMap<String, String> customFields, NativeCrashInfo parseInfo) {
        switch (type) {
            case 0:
                customFields.putAll(parseInfo.customData);
                customFields.put("is_root", com.bytedance.crash.general.RootChecker.isRooted()? "true":"false");
                customFields.put("fd_leak_app", com.bytedance.crash.CrashGlobal.get().context.getPackageName());
                break;
            case 1:
                customFields.putAll(parseInfo.customData);
                customFields.put("has_dump", "true");
                customFields.put("is_root", com.bytedance.crash.general.RootChecker.isRooted()? "true":"false");
                customFields.put("has_native_oom", parseInfo.nativeStack.isEmpty() ? "false" : "true");
                customFields.put("native_oom_app", com.bytedance.crash.CrashGlobal.get().context.getPackageName());
                // The allocator type is queried from NativeBridge when the report is built, not
                // read from the crash directory.
                customFields.put("ht_allocator_type", NativeBridge.getAllocatorType());
                break;
            case 2:
                customFields.putAll(parseInfo.customData);
                customFields.put("mmap_monitor", "true");
                customFields.put("has_mmap_leak", "true");
                customFields.put("is_root", com.bytedance.crash.general.RootChecker.isRooted() ? "true" : "false");
                customFields.put("mmap_leak_app", com.bytedance.crash.CrashGlobal.get().context.getPackageName());
                break;
            case 3:
                customFields.putAll(parseInfo.customData);
                customFields.put("has_gwp_asan", parseInfo.nativeStack.isEmpty() ? "false" : "true");
                customFields.put("gwp_asan_app", com.bytedance.crash.CrashGlobal.get().context.getPackageName());
                break;
            default:
                customFields.putAll(parseInfo.customData);
                customFields.put("is_root", com.bytedance.crash.general.RootChecker.isRooted()? "true":"false");
        }
    }

    /**
     * Dispatches to the parser for this.type. A false return makes processCrashDirs delete the
     * directory without reporting it.
     */
    public final boolean parseByType(File crashDir, NativeCrashInfo parseInfo) {
        switch (type) {
            case 0: // fd leak
                return parseFdTrack(crashDir, parseInfo);
            case 1: // native oom
                return parseNativeOom(crashDir, parseInfo);
            case 2: // mmap leak
                return parseMmapLeak(crashDir, parseInfo);
            case 3: // gwp-asan
                return parseGwpAsan(crashDir, parseInfo);
            default:
                return this.parseRefLeak(crashDir, parseInfo);
        }
    }

    /**
     * Reads tombstone.txt, which is required, and javastack.txt, which is optional, for an mmap
     * leak. A missing pid, signal, abort or backtrace line only leaves the matching field unset.
     * The method returns true as long as the tombstone can be read as lines without an exception.
     */
    private final boolean parseMmapLeak(File crashDir, NativeCrashInfo parseInfo) {
        HashMap<String, String> customFields = parseInfo.customData;
        File tombstoneFile = new File(crashDir, "tombstone.txt");
        File javaStackFile = new File(crashDir, "javastack.txt");
        if (tombstoneFile.exists()) {
            try {
                if (javaStackFile.exists()) {
                    parseInfo.javaStack = FileUtils2.readText(javaStackFile.getAbsolutePath());
                }
                final JSONArray lines = FileUtils2.readLines(tombstoneFile.getAbsolutePath());
                if (lines == null) {
                    CrashLog.warn("VmMonitor: ", "stack content is null");
                    return false;
                }

                int pidIndex = indexOfLinePrefix(0, "pid:", lines);
                String lineTmp = null;
                String[] lineFields = null;
                if (pidIndex >= 0) {
                    lineTmp = lines.optString(pidIndex, null).trim();
                    // The thread name is the token right after name:, taken as it is; the pid and
                    // tid on this line are not parsed for this kind.
                    lineFields = lineTmp.split("\\s");
                    for (int blockIndex = 0; blockIndex < lineFields.length; blockIndex++) {
                        String tmpStr = lineFields[blockIndex];
                        if ("name:".equals(tmpStr)) {
                            tmpStr = lineFields[blockIndex + 1];
                            parseInfo.threadName = tmpStr;
                            break;
                        }
                    }
                }

                StringBuilder tmp = new StringBuilder();
                int st1 = indexOfLinePrefix(pidIndex + 1, "Signal ", lines);
                String signal = "";
                if (st1 >= 0) {
                    signal = lines.optString(st1, null);
                    tmp.append(signal).append('\n');
                }
                String abortMsg = null;
                // Searching from st1 + 1 keeps the abort line after the signal line when both
                // exist. If no signal line was found, st1 is -1 and the search starts from the
                // top.
                st1 = indexOfLinePrefix(st1 + 1, "Abort message:", lines);
                if (st1 >= 0) {
                    abortMsg = lines.optString(st1, null);
                    // Rewriting the label gives every kind the same lower-case abort message:
                    // prefix, which the startsWith check below then relies on.
                    abortMsg = abortMsg.replace("Abort message:", "abort message:");
                    parseInfo.abortMessage = abortMsg;
                    tmp.append(abortMsg).append('\n');
                    if (abortMsg.startsWith("abort message:")) {
                        try {
                            // Captures four groups: the library after the first label, a reason
                            // token directly before an opening parenthesis, and a size value and
                            // unit inside that parenthesis. Only the last two feed the
                            // mmap_leak_size bucket.
                            Pattern p = Pattern.compile("^.*:\\s+(\\S+):.*,.*,.*:\\s+(\\S+)\\(.*:(\\S+)\\s+(\\S+)\\).*$");
                            Matcher m = p.matcher(abortMsg);
                            if (m.find()) {
                                customFields.put("mmap_leak_lib", m.group(1));
                                customFields.put("mmap_leak_reason", m.group(2));
                                String size = m.group(3);
                                String unit = m.group(4);
                                String info = "other";
                                // Sizes are bucketed by unit. GB gives 1GB+, MB is bucketed by its
                                // integer part, and any other unit, including a missing one
                                // defaulted to B, is reported as 0~1MB.
                                if (size != null) {
                                    if (unit == null || unit.length() == 0) {
                                        unit = "B";
                                    }
                                    if (unit.equals("GB")) {
                                        info = "1GB+";
                                    } else if (unit.equals("MB")) {
                                        // an unparsable size keeps "other"
                                        try {
                                            // The integer part is the text before the first dot,
                                            // so a size of 350.5 gives 350 and the bucket
                                            // 200~500MB. A size with no dot makes substring throw.
                                            int s = Integer.parseInt(size.substring(0, size.indexOf('.')));
                                            if (s < 200) {
                                                info = "0~200MB";
                                            } else if (s < 500) {
                                                info = "200~500MB";
                                            } else if (s < 800) {
                                                info = "500~800MB";
                                            } else {
                                                info = "800~1024MB(1G)";
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                    } else {
                                        info = "0~1MB";
                                    }
                                }
                                customFields.put("mmap_leak_size", info);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // Frames are the consecutive lines that start with four spaces and #, each
                // trimmed; the first line of any other shape ends the stack. nativeStack then
                // holds the signal line, the abort line and the frames, in that order, for
                // whichever of them were found.
                st1 = indexOfLinePrefix(st1 + 1, "backtrace:", lines);
                if (st1 >= 0) {
                    for (int j = st1 + 1; j < lines.length(); j++) {
                        String line = lines.optString(j, null);
                        if (line.startsWith("    #")) {
                            tmp.append(line.trim()).append('\n');
                        } else {
                            break;
                        }
                    }
                    // Without a backtrace: line, nativeStack stays null, and reportNative then
                    // passes it on without adding a signal line.
                    parseInfo.nativeStack = tmp.toString();
                }
                return true;
            } catch (Throwable err) {
            }
        }
        return false;
    }

    /**
     * Parses a native OOM directory in three independent stages: ht_so_list.txt into extraJson's
     * leak_so_list, process_track.txt into scene fields, and tombstone.txt into stacks and OOM
     * buckets. Only the tombstone stage decides the result. It needs pid, Signal, Abort message
     * and backtrace lines and returns false if any is missing, by which time the first two stages
     * have already written into parseInfo.
     */
    private boolean parseNativeOom(File crashDir, NativeCrashInfo parseInfo) {
        HashMap<String, String> customFields = parseInfo.customData;
        File ht_so_list = new File(crashDir, "ht_so_list.txt");
        // a line that fails to parse drops the whole list
        try {
            JSONArray array = new JSONArray();
            String allSoInfos = FileUtils2.readText(ht_so_list.getAbsolutePath());
            String[] lines = allSoInfos.split("\n");
            for (String line : lines) {
                // A usable line has at least six whitespace-separated fields: fields 1 to 3 are
                // sizes, 4 is the divisor and 5 the library name; field 0 is never read. For 'x
                // 1000 300 200 4 libfoo.so' the item gets vm_size 1000, rss 500, avg_vm 250 and
                // avg_rss 125, all by integer division.
                String[] strings = line.split("\\s+");
                if (strings.length < 6) {
                    continue;
                }
                JSONObject item = new JSONObject();
                long vmSize = Long.parseLong(strings[1]);
                long rssAnon = Long.parseLong(strings[2]);
                long rssFile = Long.parseLong(strings[3]);
                long cnt = Long.parseLong(strings[4]);
                item.put("so_name", strings[5]);
                item.put("vm_size", Long.parseLong(strings[1]));
                item.put("rss", rssAnon + rssFile);
                item.put("avg_vm", vmSize / cnt);
                item.put("avg_rss", (rssAnon + rssFile) / cnt);
                array.put(item);
            }
            // Stored in extraJson, which uploadReport passes to CrashLog.mergeJson together with
            // the upload body.
            parseInfo.extraJson.put("leak_so_list", array);
        } catch (Throwable t) {
        }

        // parse process_track.txt
        try {
            // Only the last line in the file that contains onResume is kept; earlier matches are
            // overwritten as the reader goes.
            File processTrackPath = new File(crashDir, "process_track.txt");
            if (processTrackPath.exists()) {
                customFields.put("has_process_track", "true");

                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new FileReader(processTrackPath));
                    String line;
                    String last_line = null;
                    while((line = bufferedReader.readLine()) != null) {
                        if (line.contains("onResume")) {
                            last_line = line;
                        }
                    }
                    if (last_line != null) {
                        // The line is split into at most three parts, and the second token is
                        // expected to be a dotted name ending in .onResume. For 't
                        // com.example.MainActivity.onResume extra' the scene becomes
                        // com.example.MainActivity. A token that starts with .onResume gives index
                        // 0 and is ignored.
                        String[] items = last_line.split(" ", 3);
                        if (items.length > 1) {
                            String info = items[1];
                            int index = info.indexOf(".onResume");
                            if (index > 0) {
                                String scene = info.substring(0, index);
                                customFields.put("scene", scene);
                            }
                        }
                    }
                } finally {
                    CrashLog.closeQuietly(bufferedReader);
                }
            } else {
                customFields.put("has_process_track", "false");
            }
        } catch (Throwable tr) {
            // A failure here is reported through ReporterHolder and does not stop the tombstone
            // stage below.
            ReporterHolder.reportException("parseProcessTrack", tr);
        }

        File tombstoneFile2 = new File(crashDir, "tombstone.txt");
        String sigCode = "";
        try {
            JSONArray lines = FileUtils2.readLines(tombstoneFile2.getAbsolutePath());
            if (lines != null) {
                String lineTmp;
                String[] lineFields;
                String tmpStr;

                // Unlike the fd and mmap parsers, this parser rejects the directory when the pid
                // line is missing.
                int st0 = indexOfLinePrefix(0, "pid:", lines);
                if (st0 < 0) {
                    return false;
                }
                lineTmp = lines.optString(st0, null).trim();
                lineFields = lineTmp.split("\\s");
                for (int ii = 0; ii < lineFields.length; ii++) {
                    tmpStr = lineFields[ii];
                    if ("pid:".equals(tmpStr)) {
                        // Each of pid, tid and name takes the following token minus its last
                        // character, which drops the trailing comma in a line like 'pid: 1234,
                        // tid: 5678, ...'. Long.decode also accepts hex with a 0x prefix.
                        tmpStr = lineFields[ii + 1];
                        tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                        parseInfo.pid = Long.decode(tmpStr);
                    } else if ("tid:".equals(tmpStr)) {
                        tmpStr = lineFields[ii + 1];
                        tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                        parseInfo.tid = Long.decode(tmpStr);
                    } else if ("name:".equals(tmpStr)) {
                        tmpStr = lineFields[ii + 1];
                        tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                        parseInfo.threadName = tmpStr;
                    }
                }
                tmpStr = lineFields[lineFields.length - 2];

                StringBuilder tmp = new StringBuilder();

                int st1 = indexOfLinePrefix(st0 + 1, "Signal ", lines);
                if (st1 < 0) {
                    return false;
                }
                String signal = lines.optString(st1, null);
                tmp.append(signal).append('\n');

                try {
                  // Only SIGABRT lines are searched for a code name. 'Signal 6(SIGABRT), Code
                  // -6(SI_TKILL)' gives native_oom_sigcode SI_TKILL, and any other signal leaves
                  // it as the empty string.
                  if (signal.startsWith("Signal 6(SIGABRT)")) {
                      Pattern p = Pattern.compile("Code -\\d+\\(([^\\)]+)\\)");
                      Matcher m = p.matcher(signal);
                      if (m.find()) {
                        sigCode = m.group(1);
                      }
                  }
                } catch (Throwable ex) {
                }

                String abortMsg = null;
                st1 = indexOfLinePrefix(st1 + 1, "Abort message:", lines);
                if (st1 < 0) {
                    return false;
                }
                abortMsg = lines.optString(st1, null);
                abortMsg = abortMsg.replace("Abort message:", "abort message:");
                parseInfo.abortMessage = abortMsg;
                tmp.append(abortMsg).append('\n');

                String native_oom_lib = null;
                String native_oom_size = null;
                String native_oom_mem = null;

                String native_oom_thread = null;
                String native_oom_thread_size = null;
                String native_oom_thread_mem = null;
                // values parsed before a failure are kept
                try {
                    if (abortMsg.startsWith("abort message:")) {
                        // Expects 'abort message: LIB:NMB(AMB BMB), THREAD(ID):NMB(AMB BMB)'. For
                        // 'abort message: libfoo.so:400MB(300MB 120MB),
                        // RenderThread(12):200MB(150MB 60MB)' it yields lib libfoo.so, size
                        // 350MB~450MB, mem 420 and so 350MB~450MB, thread RenderThread, and thread
                        // size and thread mem both ~350MB. Without a match the six values stay
                        // null and are still put into customFields.
                        Pattern p = Pattern.compile("abort message: (\\S+):(\\d+)MB\\((\\d+)MB (\\d+)MB\\), (\\S+)\\(\\d+\\):(\\d+)MB\\((\\d+)MB (\\d+)MB\\)");
                        Matcher m = p.matcher(abortMsg);
                        if (m.find()) {
                            native_oom_lib = m.group(1);
                            native_oom_size = getMemoryRange(Long.decode(m.group(2)));
                            native_oom_mem = getMemoryRange(Long.decode(m.group(3)) + Long.decode(m.group(4)));
                            native_oom_thread = m.group(5);
                            native_oom_thread_size = getMemoryRange(Long.decode(m.group(6)));
                            native_oom_thread_mem = getMemoryRange(Long.decode(m.group(7)) + Long.decode(m.group(8)));
                        }
                    }
                } catch (Throwable ignored) {
                }

                // The backtrace is required here, and its index is reused as the start of the
                // build id search.
                st1 = indexOfLinePrefix(st1 + 1, "backtrace:", lines);
                if (st1 >= 0) {
                    for (int j = st1 + 1; j < lines.length(); j++) {
                        String line = lines.optString(j, null);
                        if (line.startsWith("    #")) {
                            tmp.append(line.trim()).append('\n');
                        } else {
                            break;
                        }
                    }
                    parseInfo.nativeStack = tmp.toString();
                } else {
                    return false;
                }

                // After the build id: line, each line that starts with four spaces and / and has
                // at least three fields adds one entry. Its lib_name is the file name after the
                // last slash, and its lib_uuid is the last field minus its final character,
                // reordered by formatUuid. The scan runs to the end of the lines instead of
                // stopping at the first other line.
                int buildIDIndex = indexOfLinePrefix(st1, "build id:", lines);
                if (buildIDIndex > 0) {
                    for (int j = buildIDIndex + 1; j < lines.length(); j++) {
                        String line = lines.optString(j, null);
                        if (line.startsWith("    /")) {
                            String[] fields = line.trim().split("\\s");
                            if (fields.length >= 3) {
                                String s1 = fields[0];
                                String lib_name = s1.substring(s1.lastIndexOf('/') + 1);
                                String s2 = fields[fields.length - 1];
                                String lib_uuid = s2.substring(0, s2.length() - 1);
                                JSONObject uuidItem = new JSONObject();
                                parseInfo.libUuids.put(uuidItem.put("lib_name", lib_name).put("lib_uuid", formatUuid(lib_uuid)));
                            }
                        }
                    }
                }

                // These keys are written even when their values are null, which HashMap accepts.
                customFields.put("native_oom_lib", native_oom_lib);
                customFields.put("native_oom_size", native_oom_size);
                customFields.put("native_oom_mem", native_oom_mem);

                customFields.put("native_oom_thread", native_oom_thread);
                customFields.put("native_oom_thread_size", native_oom_thread_size);
                customFields.put("native_oom_thread_mem", native_oom_thread_mem);
                customFields.put("native_oom_sigcode", sigCode);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Parses a GWP-ASan tombstone in which the pid, Signal, GWP-ASan message and backtrace lines
     * are all required. Besides the stack, it derives the error type, the library blamed for the
     * faulting frame, and the first matching libraries after the deallocation and allocation
     * headers. Only IOException and JSONException are caught here.
     */
    private final boolean parseGwpAsan(File crashDir, NativeCrashInfo parseInfo) {
        HashMap<String, String> customFields = parseInfo.customData;
        File tombstoneFile2 = new File(crashDir, "tombstone.txt");

        if (!tombstoneFile2.exists()) {
            return false;
        }
        try {
            JSONArray nativeStackLines = FileUtils2.readLines(tombstoneFile2.getAbsolutePath());
            if (nativeStackLines == null) {
                CrashLog.error("NPTH_XASAN: ", "parseReport  native stack is null");
                return false;
            }
            String lineTmp;
            String[] lineFields;

            int st0 = indexOfLinePrefix(0, "pid:", nativeStackLines);
            if (st0 < 0) {
                CrashLog.error("NPTH_XASAN: ", "parseReport  pid index err");
                return false;
            }
            lineTmp = nativeStackLines.optString(st0, null).trim();
            lineFields = lineTmp.split("\\s");
            for (int ii = 0; ii < lineFields.length; ii++) {
                String tmpStr = lineFields[ii];
                if ("pid:".equals(tmpStr)) {
                    tmpStr = lineFields[ii + 1];
                    tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                    parseInfo.pid = Long.decode(tmpStr).intValue();
                } else if ("tid:".equals(tmpStr)) {
                    tmpStr = lineFields[ii + 1];
                    tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                    parseInfo.tid = Long.decode(tmpStr).intValue();
                } else if ("name:".equals(tmpStr)) {
                    tmpStr = lineFields[ii + 1];
                    tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
                    parseInfo.threadName = tmpStr;
                }
            }

            String tmpStr = lineFields[lineFields.length - 2];

            StringBuilder tmp = new StringBuilder();

            int st1 = indexOfLinePrefix(st0 + 1, "Signal ", nativeStackLines);
            if (st1 < 0) {
                CrashLog.error("NPTH_XASAN: ", "parseReport  signal index err");
                return false;
            }
            String signal = nativeStackLines.optString(st1, null);
            tmp.append(signal).append('\n');
            String abortMsg = null;
            st1 = indexOfLinePrefix(st1 + 1, "GWP-ASan message:", nativeStackLines);
            if (st1 < 0) {
                CrashLog.error("NPTH_XASAN: ", "parseReport abort msg index err");
                return false;
            }
            abortMsg = nativeStackLines.optString(st1, null);
            // The label is rewritten only inside the stack text; parseInfo.abortMessage is never
            // set by this parser, so reportNative receives a null abort message.
            abortMsg = abortMsg.replace("GWP-ASan message:", "abort message:");
            tmp.append(abortMsg).append('\n');

            // This local shadows the type field for the rest of the method. The checks run in
            // order and the first phrase found wins; a message containing none of them gives
            // Unknown, so the initial value is always replaced.
            String type = "Invalid Free";
            if (abortMsg.contains("Use After Free")) {
                type = "Use After Free";
            } else if (abortMsg.contains("Double Free")) {
                type = "Double Free";
            } else if (abortMsg.contains("Buffer Overflow")) {
                type = "Buffer Overflow";
            } else if (abortMsg.contains("Buffer Underflow")) {
                type = "Buffer Underflow";
            } else if (abortMsg.contains("Invalid Free")) {
                type = "Invalid Free";
            } else {
                type = "Unknown";
            }

            String fatalLib = "None";

            // 获取 Backtrace
            int st2 = indexOfLinePrefix(st1 + 1, "backtrace:", nativeStackLines);
            if (st2 < 0) {
                CrashLog.error("NPTH_XASAN: ", "parseReport backtrace index err");
                return false;
            }
            // 获取 完整调用栈信息 按行拼接即可
            String targetAddress = "    #00";
            // j is declared outside the loop because its final value, the first line after the
            // frames, is where the deallocation search starts.
            int j = st2 + 1;
            for (; j < nativeStackLines.length(); j++) {
                String line = nativeStackLines.optString(j, null);
                if (line.startsWith("    #")) {
                    tmp.append(line.trim()).append('\n');
                    // 针对 double free, fatalLib 的地址应该在 #03 处
                    if ("Double Free".equals(type)) {
                        // For Double Free the target switches to #03 on the first frame line,
                        // before that line or any later frame is compared.
                        targetAddress = "    #03";
                    }
                    // Frames ending in libc.so or libc++_shared.so are never compared with the
                    // target frame; only such a frame at #01 goes to extractLibName. The extracted
                    // name is split on / and the part after the ABI directory is kept. A line
                    // without the ==/lib/ marker yields the string null, which has no slash and
                    // leaves fatalLib unchanged.
                    if (line.endsWith("libc.so") || line.endsWith("libc++_shared.so")) {
                        if (line.startsWith("    #01")) {
                            String libName = extractLibName(line);
                            libName = libName.trim();
                            String currentLibPath[] = libName.split("/");
                            if (currentLibPath != null && currentLibPath.length > 1) {
                                currentLibPath = currentLibPath[1].split("/");
                                fatalLib = currentLibPath[currentLibPath.length - 1];
                            }
                        }
                    } else if (line.startsWith(targetAddress)) {
                        String libName = extractLibName(line);
                        libName = libName.trim();
                        String currentLibPath[] = libName.split("/");
                        if (currentLibPath != null && currentLibPath.length > 1) {
                            currentLibPath = currentLibPath[1].split("/");
                            fatalLib = currentLibPath[currentLibPath.length - 1];
                        }
                    }
                } else {
                    break;
                }
            }
            parseInfo.nativeStack = tmp.toString();

            // deallocated by if any
            int st3Found = indexOfLinePrefix(j, "deallocated by thread", nativeStackLines);
            // Without a deallocation header, st3 stays at j and the loop below does not run, so
            // the allocation search starts from the same line.
            int st3 = st3Found < 0 ? j : st3Found + 1;
            String libDeallocatedPath = "None";
            // Looks for the first #01 or #02 frame outside libnpth_xasan.so and libc++_shared.so
            // whose line yields a library name. The scan is not limited to the deallocation
            // section and continues until a match or the end of the lines.
            for (; st3Found >= 0 && st3 < nativeStackLines.length(); st3++) {
                String line = nativeStackLines.optString(st3, null);
                if ((line.startsWith("    #01") || line.startsWith("    #02"))
                        && !line.endsWith("libnpth_xasan.so") && !line.endsWith("libc++_shared.so")) {
                    String libName = extractLibName(line);
                    libName = libName.trim();
                    String currentLibPath[] = libName.split("/");
                    if (currentLibPath != null && currentLibPath.length > 1) {
                        currentLibPath = currentLibPath[1].split("/");
                        libDeallocatedPath = currentLibPath[currentLibPath.length - 1];
                        if (libDeallocatedPath.length() >= 1) {
                            break;
                        }
                    }
                }
            }

            // allocated by
            int st5Found = indexOfLinePrefix(st3, "allocated by thread", nativeStackLines);
            // After a break, st3 is the matching frame line. When the deallocation scan found
            // nothing, st3 equals the line count, so no allocation header and no build id section
            // can be found after it.
            int st5 = st5Found < 0 ? st3 : st5Found + 1;
            String libAllocatedPath = "None";
            for (; st5Found >= 0 && st5 < nativeStackLines.length(); st5++) {
                String line = nativeStackLines.optString(st5, null);
                if ((line.startsWith("    #01") || line.startsWith("    #02"))
                        && !line.endsWith("libnpth_xasan.so") && !line.endsWith("libc++_shared.so")) {
                    String libName = extractLibName(line);
                    libName = libName.trim();
                    String currentLibPath[] = libName.split("/");
                    if (currentLibPath != null && currentLibPath.length > 1) {
                        currentLibPath = currentLibPath[1].split("/");
                        libAllocatedPath = currentLibPath[currentLibPath.length - 1];
                        if (libAllocatedPath.length() >= 1) {
                            break;
                        }
                    }
                }
            }

            // 获取 uuid
            int st7 = indexOfLinePrefix(st5, "build id:", nativeStackLines);
            // Same build id parsing as in parseNativeOom, starting from where the allocation
            // search stopped.
            if (st7 > 0) {
                for (int k = st7 + 1; k < nativeStackLines.length(); k++) {
                    String line = nativeStackLines.optString(k, null);
                    if (line.startsWith("    /")) {
                        String[] fields = line.trim().split("\\s");
                        if (fields.length >= 3) {
                            String s1 = fields[0];
                            String lib_name = s1.substring(s1.lastIndexOf('/') + 1);
                            String s2 = fields[fields.length - 1];
                            String lib_uuid = s2.substring(0, s2.length() - 1);
                            JSONObject uuidItem = new JSONObject();
                            parseInfo.libUuids.put(uuidItem.put("lib_name", lib_name).put("lib_uuid", formatUuid(lib_uuid)));
                        }
                    }
                }
            }

            // Each of the three library values stays None when no frame matched.
            customFields.put("gwp_asan_type", type);
            customFields.put("gwp_asan_fatal_lib", fatalLib);
            customFields.put("gwp_asan_deallocated_lib", libDeallocatedPath);
            customFields.put("gwp_asan_allocated_lib", libAllocatedPath);
        } catch (IOException | JSONException e) {
            CrashLog.error("NPTH_XASAN: ", "parseReport :" + e);
            return false;
        }
        return true;
    }

    /**
     * Parses an fd-leak directory. tombstone.txt must exist and be readable, while the pid,
     * signal, abort message and backtrace lines are optional, as in parseMmapLeak. fd_types.txt is
     * read in a separate try, so a problem there never changes the result; it only leaves
     * fd_leak_count_range or has_fd_track unset.
     */
    private boolean parseFdTrack(File crashDir, NativeCrashInfo parseInfo) {
        HashMap<String, String> customFields = parseInfo.customData;
        File tombstoneFile = new File(crashDir, "tombstone.txt");
        File javaStackFile = new File(crashDir, "javastack.txt");
        File fdTypeFile = new File(crashDir, "fd_types.txt");

        if (tombstoneFile.exists()) {
            try {
                if (javaStackFile.exists()) {
                    parseInfo.javaStack = FileUtils2.readText(javaStackFile.getAbsolutePath());
                }

                // A null line list rejects the directory, as does any exception while reading the
                // tombstone.
                final JSONArray lines = FileUtils2.readLines(tombstoneFile.getAbsolutePath());
                if (lines == null) {
                    CrashLog.warn("FdTracker: ", "stack content is null");
                    return false;
                }

                int st0 = indexOfLinePrefix(0, "pid:", lines);
                String lineTmp;
                String[] lineFields;
                String tmpStr;
                if (st0 >= 0) {
                    lineTmp = lines.optString(st0, null).trim();
                    lineFields = lineTmp.split("\\s");
                    for (int ii = 0; ii < lineFields.length; ii++) {
                        tmpStr = lineFields[ii];
                        if ("name:".equals(tmpStr)) {
                            tmpStr = lineFields[ii + 1];
                            parseInfo.threadName = tmpStr;
                            break;
                        }
                    }
                }

                StringBuilder tmp = new StringBuilder();
                int st1 = indexOfLinePrefix(st0 + 1, "Signal ", lines);
                String signal = "";
                if (st1 >= 0) {
                    signal = lines.optString(st1, null);
                    tmp.append(signal).append('\n');
                }
                String abortMsg = null;
                st1 = indexOfLinePrefix(st1 + 1, "Abort message:", lines);
                if (st1 >= 0) {
                    abortMsg = lines.optString(st1, null);
                    abortMsg = abortMsg.replace("Abort message:", "abort message:");
                    parseInfo.abortMessage = abortMsg;
                    tmp.append(abortMsg).append('\n');
                    if (abortMsg.startsWith("abort message:")) {
                        try {
                            // Captures the library name after the first label and a later token
                            // directly followed by an opening parenthesis, stored as fd_leak_lib
                            // and fd_leak_reason. A message that does not match adds neither
                            // field.
                            Pattern p = Pattern.compile("^.*:\\s+(\\S+):.*,.*,\\s+\\S+\\s+(\\S+)\\(.*$");
                            Matcher m = p.matcher(abortMsg);
                            if (m.find()) {
                                customFields.put("fd_leak_lib", m.group(1));
                                customFields.put("fd_leak_reason", m.group(2));
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }

                st1 = indexOfLinePrefix(st1 + 1, "backtrace:", lines);
                if (st1 >= 0) {
                    for (int j = st1 + 1; j < lines.length(); j++) {
                        String line = lines.optString(j, null);
                        if (line.startsWith("    #")) {
                            tmp.append(line.trim()).append('\n');
                        } else {
                            break;
                        }
                    }
                    parseInfo.nativeStack = tmp.toString();
                }
            } catch (Throwable err) {
                return false;
            }

            try {
                JSONArray lines = FileUtils2.readLines(fdTypeFile.getAbsolutePath());
                if (lines != null) {
                    String line = lines.optString(0, null);
                    if (line != null && !"".equals(line)) {
                        String[] items = line.trim().split(" ");
                        // The second space-separated token of the first line is the total. 650
                        // gives '500 ~ 800', 1100 gives '1000 ~ 1500', and 1600 falls through to
                        // '> 1500'.
                        int fd_total = Integer.parseInt(items[1]);
                        String fd_count_range = "> 1500";
                        if (fd_total < 300) {
                            fd_count_range = "0 ~ 200";
                        } else if (fd_total < 500) {
                            fd_count_range = "200 ~ 500";
                        } else if (fd_total < 800) {
                            fd_count_range = "500 ~ 800";
                        } else if (fd_total < 1024) {
                            fd_count_range = "800 ~ 1000";
                        } else if (fd_total < 1500) {
                            fd_count_range = "1000 ~ 1500";
                        }
                        customFields.put("fd_leak_count_range", fd_count_range);
                    }
                }
                // has_fd_track is skipped only when reading or parsing fd_types.txt throws. A null
                // line list still sets it without a count range.
                customFields.put("has_fd_track", "true");
            } catch (Throwable ignored) {
            }

            return true;
        }
        return false;
    }

    /**
     * 解析 ref 问题，并拼接堆栈到 tombstone 文件，复用 crash 样式 上传堆栈
     */
    private boolean parseRefLeak(File crashDir, NativeCrashInfo parseInfo) {
        // Reads ref_table.txt with a small state machine. A first lower-case line names the ref
        // type, and a second one gives range, tid and thread name. A counted title or Summary line
        // then opens the frame section, where # lines are native frames and at lines Java frames.
        // A later numbered line gives the top count and type. The first test uses the untrimmed
        // first character, so indented frame lines never count as lower-case lines.
        HashMap<String, String> customFields = parseInfo.customData;
        File refTableFile = new File(crashDir, "ref_table.txt");
        if (refTableFile.exists()) {
            JSONArray refInfo;
            BufferedReader reader = null;
            try {
                // readLines serves only as a null check; the content is read again line by line
                // through the reader below.
                refInfo = FileUtils2.readLines(refTableFile.getAbsolutePath());
                if (refInfo == null) {
                    CrashLog.warn("RefMonitorAdapter: ", "refContent is null");
                    return false;
                }

                reader = new BufferedReader(new FileReader(refTableFile));
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();

                String s;
                int lineType = 0; // 0: common
                // 1: ref leak info
                // 2: backtrace
                String refType = null;
                String refRange = "";
                String tid = "";
                String threadName;
                String backTraceCount = "";
                String backTraceType = "";
                String refTopCount = "";
                String refTopType = "";
                boolean inStack = false;
                while ((s = reader.readLine()) != null) {
                    if ("".equals(s)) {
                        continue;
                    }
                    char c = s.charAt(0);
                    String trimmed = s.trim();
                    if (trimmed.length() == 0) {
                        continue;
                    }
                    if (c >= 'a' && c <= 'z') {
                        if (refType == null) {
                            String[] items = s.split(" ");
                            refType = items[0];
                        } else {
                            try {
                                // For 'range: 5000, tid: 123, name: main' this gives refRange
                                // 5000, later bucketed as (1000, 5000], tid 123 and thread name
                                // main. If Long.decode fails on the tid, refRange is kept but the
                                // thread name stays unset.
                                Pattern p = Pattern.compile("^.*:\\s+(\\S+),.*:\\s+(.*),.*:\\s+(\\S+).*$");
                                Matcher m = p.matcher(s);
                                if (m.find()) {
                                    refRange = m.group(1);

                                    tid = m.group(2);
                                    parseInfo.tid = Long.decode(tid);

                                    threadName = m.group(3);
                                    parseInfo.threadName = threadName;
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        lineType = 1;
                    } else if (lineType == 1) {
                        if (c >= '0' && c <= '9') {
                            String[] items = s.split("\\s+");
                            // The title must split into exactly two tokens, a count and a type.
                            // Any other digit-led line in this state ends parsing early, keeping
                            // what was collected so far.
                            if (items.length == 2) {
                                backTraceCount = items[0];
                                backTraceType = items[1];
                                lineType = 2;
                            } else {
                                CrashLog.info("something is wrong with ref info title");
                                break;
                            }
                        } else if (trimmed.startsWith("Summary")) {
                            lineType = 2;
                        }
                    } else if (lineType == 2) {
                        // Lines are classified after trimming here, so indentation does not matter
                        // in this state.
                        if (trimmed.startsWith("#")) {
                            sb.append(s).append("\n");
                        } else if (trimmed.startsWith("at")) {
                            sb2.append(s).append("\n");
                            inStack = true;
                        } else {
                            // Once Java frames have started, the first line that is neither # nor
                            // at ends the file scan.
                            if (inStack) {
                                break;
                            }
                            char first = trimmed.charAt(0);
                            // A line that starts with 1 to 9 and has at least three tokens
                            // supplies the top count from the first token and the top type from
                            // the third, and it returns to state 0. A leading 0 does not qualify.
                            if (first > '0' && first <= '9') {
                                String[] items = trimmed.split("\\s+");
                                if (items.length >= 3) {
                                    refTopCount = items[0];
                                    refTopType = items[2];
                                }
                                lineType = 0;
                            }
                        }
                    }
                }

                String message = sb.toString();
                parseInfo.javaStack = sb2.toString();

                // The ref data is reshaped into tombstone form: a header line with the parsed tid,
                // thread name and package name, a fixed SIGABRT signal line, an abort line
                // summarising the types and counts, and the collected # frames.
                String header = "pid: 1234, tid: " + parseInfo.tid + ", ThreadName: " + parseInfo.threadName +
                        "  >>> " + com.bytedance.crash.CrashGlobal.get().context.getPackageName() + " <<<\n";
                String abortMsg = "abort message: " + refType + " ref leak type: " + refTopType +
                        "(count: " + refTopCount +  "), backtrace type: " + backTraceType +
                        "(count: " + backTraceCount + ")\n";
                String signalMsg = "Signal 6(SIGABRT), Code -12(SI_REF_LEAK)\n";
                // Starting nativeStack with the Signal line means reportNative adds no synthetic
                // signal line.
                parseInfo.nativeStack = signalMsg + message;
                String tmpTombstone = header + signalMsg + abortMsg + "backtrace: \n" + message;
                // These writes replace tombstone.txt and javastack.txt inside the directory that
                // uploadReport later sends. writeFile skips an empty Java stack, which leaves any
                // existing javastack.txt in place.
                writeFile(crashDir, "tombstone.txt", tmpTombstone);
                writeFile(crashDir, "javastack.txt", parseInfo.javaStack);

                customFields.put("has_ref_leak_log", "true");
                customFields.put("ref_leak_type", refType);
                // Keys are prefixed with the ref type, so a type word x produces x_ref_range and
                // x_ref_top_type.
                customFields.put(refType + "_ref_range", getThreadCountRange(refRange));
                customFields.put(refType + "_ref_top_type", refTopType);
                return true;
            } catch (Throwable err) {
                return false;
            } finally {
                CrashLog.closeQuietly(reader);
            }
        }
        return false;
    }

    public static int indexOfLinePrefix(int startline, String prefix, JSONArray lines) {
        String line;
        for (int i = startline; i < lines.length(); i++) {
            line = lines.optString(i, null);
            if (line != null && line.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 格式化 uuid
     */
    public static String formatUuid(String uuid) {
        // Reorders the first 16 hex characters by reversing the first four bytes and then each of
        // the next two 2-byte groups, so '0123456789abcdef' becomes 67452301AB89EFCD. Inputs of 32
        // or more characters also get characters 16 to 31 and a trailing 0. Inputs of 16 to 31
        // characters keep only the reordered 16, and shorter ones come back upper-cased unchanged.
        // A null input leaves the builder empty.
        StringBuilder sb = new StringBuilder();
        try {
            if (uuid.length() < 16) {
                sb.append(uuid);
            } else {
                sb.append(uuid.charAt(6)).append(uuid.charAt(7));
                sb.append(uuid.charAt(4)).append(uuid.charAt(5));
                sb.append(uuid.charAt(2)).append(uuid.charAt(3));
                sb.append(uuid.charAt(0)).append(uuid.charAt(1));

                sb.append(uuid.charAt(10)).append(uuid.charAt(11));
                sb.append(uuid.charAt(8)).append(uuid.charAt(9));

                sb.append(uuid.charAt(14)).append(uuid.charAt(15));
                sb.append(uuid.charAt(12)).append(uuid.charAt(13));

                if (uuid.length() >= 32) { // 有 16~31 的等 32 位
                    sb.append(uuid, 16, 32);
                    sb.append('0');
                }
            }
        } catch (Throwable ignore) {
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Writes value to crashDir/name, creating the file first when it is missing. Null or empty
     * values write nothing, and errors are ignored.
     */
    public static void writeFile(File crashDir, String name, String value) {
        if (value == null || "".equals(value)) {
            return;
        }
        File file = new File(crashDir, name);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileUtils2.writeText(file, value, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds an ExceptionReport from parseInfo and uploads it; with no monitor it does nothing. It
     * stores the monitor in the MonitorUtils singleton and sets the static
     * ExceptionReport.currentPid, both shared state that other code reads.
     */
    public final void reportNative(File pathFile, HashMap<String, String> customFields, NativeCrashInfo parseInfo) {
        CrashRecord monitor = this.monitor;
        if (monitor != null) {
            MonitorUtils.getInstance().crashRecord = monitor;

            // A parser that found no pid leaves 0, which is replaced here by the current process
            // id.
            if (parseInfo.pid == 0) {
                parseInfo.pid = android.os.Process.myPid();
            }

            String javaStack = parseInfo.javaStack;
            String nativeStack = parseInfo.nativeStack;
            String abortMsg = parseInfo.abortMessage;
            String threadName = parseInfo.threadName;
            int pid = (int) parseInfo.pid;
            ExceptionReport data = new ExceptionReport();
            data.javaStack = javaStack;
            // a stack without a signal line gets a pseudo one
            if (nativeStack != null && !nativeStack.startsWith("Signal")) {
                StringBuilder builder = new StringBuilder();
                try {
                    if (abortMsg == null) {
                        builder.append("Signal 111(NATIVE_EXCEPTION)\n");
                    } else {
                        builder.append("Signal 111(");
                        if (abortMsg.length() > 30) {
                            builder.append(abortMsg.substring(0, 30));
                        } else {
                            builder.append(abortMsg);
                        }
                        builder.append(")\n");
                    }
                    builder.append(nativeStack);
                } catch (Throwable ignored) {
                }
                nativeStack = builder.toString();
            }
            data.nativeStack = nativeStack;
            data.abortMessage = abortMsg;
            data.threadName = threadName;
            data.nativeFlag = "1";
            data.customFields = customFields;
            data.crashTime = System.currentTimeMillis();
            data.eventType = "native_exception";
            ExceptionReport.currentPid = pid;
            // Off the main thread the upload runs synchronously, and processCrashDirs deletes the
            // directory afterwards. On the main thread the posted task uploads and then deletes
            // the directory itself, which matches the posted flag computed by the caller.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                uploadReport(data, pathFile, parseInfo);
            } else {
                DefaultWorkThread.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadReport(data, pathFile, parseInfo);
                        FileUtils2.delete(pathFile);
                    }
                });
            }
        }
    }

    /**
     * Assembles the upload body: the header from Header.create for NATIVE_CUSTOMIZE and the parsed
     * pid, a data array with the single report item, the library uuid list, and
     * parseInfo.extraJson merged in. The directory is sent as the file payload under ensure_zip
     * and deleted here only when the upload reports success. Every exception is swallowed.
     */
    public final void uploadReport(ExceptionReport data, File pathFile, NativeCrashInfo parseInfo) {
        CrashRecord monitor = this.monitor;
        long crashTime = System.currentTimeMillis();
        try {
            Header header = Header.create(monitor, crashTime, CrashType.NATIVE_CUSTOMIZE, (int) parseInfo.pid);
            JSONObject headerJson = header.json;

            JSONObject crashInfo = new JSONObject();
            JSONArray crashArray = new JSONArray();
            JSONObject item = data.toJson(monitor);
            crashArray.put(item);
            crashInfo.put("data", crashArray);
            crashInfo.put("crash_lib_uuid", parseInfo.libUuids);
            CrashLog.mergeJson(crashInfo, parseInfo.extraJson);

            // headerJson is the same object that fillSummaryInfo modifies next, so the merged
            // summary fields appear both in this body and in the URL built from it.
            crashInfo.put("header", headerJson);

            // parse summary info
            fillSummaryInfo(headerJson, item, pathFile);

            // The URL is built only after fillSummaryInfo so that it reflects the merged header.
            String url = MonitorConfig.current.uploadUrl;
            url = MonitorUtils.buildUploadUrl(url, headerJson);

            // upload ensure zip
            File[] logFiles = new File[]{pathFile};
            ArrayList<File> paths = new ArrayList<>();
            paths.add(logFiles[0]);
            // On failure the directory is left for the caller. processCrashDirs deletes it when
            // nothing was posted, and the posted task deletes it regardless of the upload result.
            if (HubUtils.uploadFiles("ensure_zip", url, crashInfo.toString(), paths).isSuccess()) {
                CrashLog.info("ResourceMonitorUploader: upload success");
                FileUtils2.delete(pathFile);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Merges summary.json from the directory: its header object goes into headerJson and its
     * filters object into the item's filters, then app_start_time is copied from the merged header
     * into the item. A crash_time file holds seconds and is stored in milliseconds as both
     * crash_time and timestamp, so 12 becomes 12000. A part whose file reads as null is skipped,
     * and a parse error silently ends the method.
     */
    public static void fillSummaryInfo(JSONObject headerJson, JSONObject item, File tmpPathFile) {
        File summary = new File(tmpPathFile, "summary.json");
        File timePath = new File(tmpPathFile, "crash_time");
        String summaryStr = CrashLog.readFile(summary);
        String time = CrashLog.readFile(timePath);
        JSONObject filterJson = item.optJSONObject("filters");
        String key = "header";
        String key2 = "filters";
        try {
            if (summaryStr != null) {
                JSONObject core = new JSONObject(summaryStr);
                JSONObject headerItem = core.optJSONObject(key);
                CrashLog.mergeJson(headerJson, headerItem);
                headerItem = core.optJSONObject(key2);
                CrashLog.mergeJson(filterJson, headerItem);
                item.put("app_start_time", headerJson.opt("app_start_time"));
            }
            if (time != null) {
                long crash_time = Long.parseLong(time);
                crash_time *= 1000L;
                item.put("crash_time", crash_time);
                item.put("timestamp", crash_time);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Buckets a size in MB: up to 350, then 100-wide steps up to 1050, 200-wide steps up to 2050,
     * and anything above as >2.3G. 420 gives 350MB~450MB and 1100 gives 1050MB~1250MB.
     */
    public static String getMemoryRange(long mem) {
        if (mem <= 350) {
            return "~350MB";
        }
        if (mem > 350 && mem <= 450) {
            return "350MB~450MB";
        }
        if (mem > 450 && mem <= 550) {
            return "450MB~550MB";
        }
        if (mem > 550 && mem <= 650) {
            return "550MB~650MB";
        }
        if (mem > 650 && mem <= 750) {
            return "650MB~750MB";
        }
        if (mem > 750 && mem <= 850) {
            return "750MB~850MB";
        }
        if (mem > 850 && mem <= 950) {
            return "850MB~950MB";
        }
        if (mem > 950 && mem <= 1050) {
            return "950MB~1050MB";
        }
        if (mem > 1050 && mem <= 1250) {
            return "1050MB~1250MB";
        }
        if (mem > 1250 && mem <= 1450) {
            return "1250MB~1450MB";
        }
        if (mem > 1450 && mem <= 1650) {
            return "1450MB~1650MB";
        }
        if (mem > 1650 && mem <= 1850) {
            return "1650MB~1850MB";
        }
        if (mem > 1850 && mem <= 2050) {
            return "1850MB~2050MB";
        }

        return ">2.3G";
    }

    /**
     * Returns the text between the ==/lib/ marker and the first .so, without the 7-character
     * marker, so '.../base==/lib/arm64/libfoo.so' yields arm64/libfoo. A line lacking either part
     * gives the string null.
     */
    public static String extractLibName(String s) {
        int i0 = s.indexOf("==/lib/");
        int i1 = s.indexOf(".so");
        if (i0 >= 0 && i1 >= 0) {
            String libName = s.substring(i0, i1);
            libName = libName.substring(7);
            return libName;
        }
        return "null";
    }

    /**
     * Buckets a numeric string into interval labels, and input that does not parse as an int gives
     * 0. Counts up to 10000 use fixed intervals, such as 150 giving (100, 200].
     */
    public static String getThreadCountRange(String str) {
        int count;
        try {
            count = Integer.parseInt(str);
        } catch (Throwable t) {
            return "0";
        }
        if (count <= 100) {
            return "[0, 100]";
        }
        if (count <= 200) {
            return "(100, 200]";
        }
        if (count <= 500) {
            return "(200, 500]";
        }
        if (count <= 1000) {
            return "(500, 1000]";
        }
        if (count <= 5000) {
            return "(1000, 5000]";
        }
        if (count <= 10000) {
            return "(5000, 10000]";
        }
        // Above 10000 the bucket comes from the integer quotient by 10000, so 23456 gives 2 and
        // the label (20000, 30000].
        count /= 10000;
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(count);
        builder.append("0000, ");
        builder.append(count + 1);
        builder.append("0000]");
        return builder.toString();
    }
}
