// Stand-in for the memory widget's record of one heap dump: the hprof file and when it was taken.
package com.bytedance.memory.heap;

import java.io.File;

public final class HeapDump {
    public final File heapDumpFile;
    public final long currentTime;

    public HeapDump(File heapDumpFile, long currentTime) {
        this.heapDumpFile = heapDumpFile;
        this.currentTime = currentTime;
    }
}
