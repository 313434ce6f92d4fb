// Stand-in for the monitor SDK's native reader of thread stats: reads /proc/<pid>/task/<tid>/stat
// itself (name from the parentheses, CPU time as utime + stime in clock ticks).
package com.bytedance.monitor.collector;

import com.bytedance.apm6.perf.base.model.ThreadStatInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MonitorJni {
    private MonitorJni() {
    }

    public static ThreadStatInfo getThreadStatInfo(int pid, int tid) {
        try {
            String stat = new String(Files.readAllBytes(new File("/proc/" + pid + "/task/" + tid + "/stat").toPath()),
                    StandardCharsets.UTF_8);
            int open = stat.indexOf('(');
            int close = stat.lastIndexOf(')');
            String[] fields = stat.substring(close + 2).trim().split("\\s+");
            ThreadStatInfo info = new ThreadStatInfo();
            info.threadName = stat.substring(open + 1, close);
            // fields[0] is the state (field 3); utime and stime are fields 14 and 15.
            info.threadCpuTime = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return info;
        } catch (Throwable t) {
            return null;
        }
    }
}
