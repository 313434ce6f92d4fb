/*
 * Determines the current process name and classifies the process as main, a named ":suffix"
 * process, or a renderer process. getCurProcessName tries four sources in turn:
 * Application.getProcessName on API 28+, ActivityThread.currentProcessName via reflection,
 * /proc/<pid>/cmdline, and ActivityManager's running processes. It stores the first non-empty
 * result in a static field. The public classification methods all build on that stored name.
 */
package com.bytedance.wellenex_aab.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {
    private static final String RENDERER_PROCESS_NAME = "sandboxed_process";
    private static String sCurProcessName;

    public static String getCurProcessName(Context context) {
        // Only a non-empty stored name short-circuits. If every source failed before, the next
        // call retries all four.
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        sCurProcessName = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        sCurProcessName = getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        sCurProcessName = getCurProcessNameFromProc();
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }
        sCurProcessName = getCurrentProcessNameByActivityManager(context);
        return sCurProcessName;
    }

    /**
     * cmdline holds NUL-separated arguments. Reading stops at the first zero byte or at end of
     * file, so only the process name is kept. ISO-8859-1 maps each byte to exactly one char. Any
     * error yields null.
     */
    private static String getCurProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            // ignore
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Returns null when context is null, when the service is unavailable, or when no running entry
     * has this process's pid.
     */
    private static String getCurrentProcessNameByActivityManager(Context context) {
        if (context == null) {
            return null;
        }
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls a hidden framework method through reflection. Any failure is printed and turned into
     * null, so the caller moves on to the next source.
     */
    private static String getCurrentProcessNameByActivityThread() {
        try {
            @SuppressLint("PrivateApi")
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object result = declaredMethod.invoke(null, new Object[0]);
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getCurrentProcessNameByApplication() {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                return Application.getProcessName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Below API 28, or when the call throws, an empty string is returned so that
        // getCurProcessName falls through to the next source.
        return "";
    }

    /**
     * Returns "main" for the main process. Otherwise it keeps the first five characters of the
     * ":suffix" plus its last character. For example, app:pushservice becomes "pushs" + "e" =
     * "pushse", and app:web becomes "web" + "b" = "webb". Returns null when no suffix is found.
     */
    public static String getNameTag(Context context) {
        if (isMainProcess(context)) {
            return "main";
        }
        String serviceName = getServiceName(context);
        if (serviceName == null) {
            return null;
        }
        int length = serviceName.length();
        if (length > 0) {
            serviceName = serviceName.substring(0, Math.min(serviceName.length(), 5)) + serviceName.charAt(length - 1);
        }
        return serviceName;
    }

    public static String getServiceName(Context context) {
        String curProcessName = getCurProcessName(context);
        if (curProcessName != null) {
            // Only a name with exactly one colon and a non-empty suffix yields a result. A name
            // such as a:b:c, one with no colon, or one ending in a colon gives null.
            String[] split = curProcessName.split(":");
            if (split.length == 2) {
                return split[1];
            }
        }
        return null;
    }

    /**
     * The main process is one whose name has no colon and equals the package name. An unresolved
     * name counts as not main.
     */
    public static boolean isMainProcess(Context context) {
        String curProcessName = getCurProcessName(context);
        if (curProcessName != null && curProcessName.contains(":")) {
            return false;
        }
        return curProcessName != null && curProcessName.equals(context.getPackageName());
    }

    /**
     * Matches any process name containing "sandboxed_process".
     */
    public static boolean isRendererProcess(Context context) {
        String curProcessName = getCurProcessName(context);
        return curProcessName != null && curProcessName.contains(RENDERER_PROCESS_NAME);
    }
}
