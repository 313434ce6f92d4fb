// Stand-in for the APM SDK's runtime helper: this process's CPU time and the CPU core count.
package com.bytedance.apm.util;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;

public final class ApmRuntimeUtil {
    private ApmRuntimeUtil() {
    }

    /** This process's CPU time (user + system) in clock ticks (1/100 s), from /proc/self/stat. */
    public static long getCpuTime() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            // The fields after the command name, which is in parentheses: utime and stime are
            // the 14th and 15th fields of the whole line.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (Exception e) {
            return Process.getElapsedCpuTime() / 10;
        }
    }

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
