// Stand-in for the APM memory-monitor widget: keeps its configuration; by default it watches the
// main process only.
package com.bytedance.memory;

import com.bytedance.memory.model.MemoryWidgetConfig;

public class MemoryWidget {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config) {
        this.config = config;
    }

    public boolean isOnlyMainProcess() {
        return true;
    }
}
