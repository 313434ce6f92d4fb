// Stand-in for the crash SDK's (npth) JNI bridge to its native library, which can't be had here.
// It keeps the switches and states set on it; the native ANR profiler and monitors are not
// running (the profiler's start answers -1), and the two dumps write the files the callers read:
// k(dir, _) the process log as logcat.txt (from the platform's logcat tool where there is one),
// l(dir) the system memory table as os_memory.txt (from /proc/meminfo).
package com.bytedance.crash.jni;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public final class NativeBridge {
    public static volatile boolean is64Bit;
    public static volatile boolean debugMode;
    public static volatile boolean nativeInited;
    public static volatile boolean nativeMonitorStarted;
    public static volatile boolean anrMonitorStarted;
    public static volatile boolean launchScanFinished;
    public static volatile int jvmMonitorState;

    private NativeBridge() {
    }

    /** The native file writer for a path: the native library is absent, so no handle (0). */
    public static long a0(int bufferSize, String path) {
        return 0L;
    }

    public static int nAnrNativeProfilerJvmStart(long nativePeer) {
        return -1;
    }

    /** The native profiler is not running: no start time (-1). */
    public static long nAnrNativeProfilerStart() {
        return -1L;
    }

    /** Custom data handed to the native crash handler, by key. */
    public static final java.util.Map<String, String> nativeCustomData = new java.util.concurrent.ConcurrentHashMap<>();

    public static void N(String key, String value) {
        if (value != null) {
            nativeCustomData.put(key, value);
        }
    }

    public static int getJvmMonitorState() {
        return jvmMonitorState;
    }

    public static int getApexVersion() {
        return 0;
    }

    public static void initNative() {
        nativeInited = true;
    }

    public static void startNativeMonitor() {
        nativeMonitorStarted = true;
    }

    public static void setIs64Bit(boolean value) {
        is64Bit = value;
    }

    public static void setDebugMode(boolean value) {
        debugMode = value;
    }

    public static void startAnrMonitor() {
        anrMonitorStarted = true;
    }

    public static void onLaunchScanFinished() {
        launchScanFinished = true;
    }

    public static void k(String dir, boolean withMainLog) throws IOException {
        Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime").redirectErrorStream(true).start();
        try (InputStream in = process.getInputStream();
             OutputStream out = new FileOutputStream(new File(dir, "logcat.txt"))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void l(String dir) throws IOException {
        Files.copy(new File("/proc/meminfo").toPath(), new File(dir, "os_memory.txt").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
