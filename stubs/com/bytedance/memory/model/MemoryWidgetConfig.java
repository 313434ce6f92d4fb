// Stand-in for the memory-monitor widget's configuration: whether it is a debug build and the
// callback that dumps (and shrinks) a heap file when memory is high.
package com.bytedance.memory.model;

import java.io.File;

public class MemoryWidgetConfig {
    public interface DumpAndShrinkCallback {
        boolean dump(File file);
    }

    public final boolean debug;
    public final DumpAndShrinkCallback dumpAndShrinkCallback;
    /** Heap use, in percent of the heap's limit, at which the periodic check dumps. */
    public int memoryRate = 90;
    // How the widget runs (2: periodic heap checks) and whether dumps are analysed on the device
    // instead of uploaded; both as the app sets them.
    public volatile int runStrategy;
    public volatile boolean clientAnalyse;
    // Whether a shrink also takes the deep pass (only where that switch is on too); off by default.
    public volatile boolean deepShrink;

    MemoryWidgetConfig(Builder builder) {
        this.debug = builder.debug;
        this.dumpAndShrinkCallback = builder.callback;
    }

    public int getRunStrategy() {
        return runStrategy;
    }

    public boolean clientAnalyse() {
        return clientAnalyse;
    }

    public void setClientAnalyse(boolean clientAnalyse) {
        this.clientAnalyse = clientAnalyse;
    }

    /** The dump-and-shrink callback the app set on the builder (null if none). */
    public DumpAndShrinkCallback getShrinkConfig() {
        return dumpAndShrinkCallback;
    }

    public boolean isDeepShrink() {
        return deepShrink;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getMemoryRate() {
        return memoryRate;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        boolean debug;
        DumpAndShrinkCallback callback;

        public Builder buildDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder dumpAndShrinkConfig(DumpAndShrinkCallback callback) {
            this.callback = callback;
            return this;
        }

        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig(this);
        }
    }
}
