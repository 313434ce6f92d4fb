// Stand-in for the memory widget's dump settings (an SDK class R8 moved to the package "config"):
// debug follows the widget's configuration.
package config;

import com.bytedance.memory.MemoryWidget;

public final class DumpConfig {
    private static final DumpConfig INSTANCE = new DumpConfig();

    public static DumpConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        MemoryWidget host = MemoryWidget.getHost();
        return host != null && host.isDebug();
    }
}
