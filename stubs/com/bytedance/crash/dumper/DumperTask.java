// Stand-in for the crash SDK's (npth) thread dumper: dump writes the stack of every live thread
// to threads.txt in its directory.
package com.bytedance.crash.dumper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public final class DumperTask {
    public final File dir;

    public DumperTask(File dir) {
        this.dir = dir;
    }

    public void dump() {
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "threads.txt"))) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                out.write("\"" + entry.getKey().getName() + "\"\n");
                for (StackTraceElement element : entry.getValue()) {
                    out.write("    at " + element + "\n");
                }
            }
        } catch (IOException ignored) {
        }
    }
}
