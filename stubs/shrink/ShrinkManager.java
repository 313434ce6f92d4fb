// Stand-in for the memory widget's shrink manager (an SDK class R8 moved to the package "shrink"):
// its config is the one of the widget in use (MemoryWidget.getHost()); none while no widget is made.
package shrink;

import com.bytedance.memory.MemoryWidget;
import com.bytedance.memory.model.MemoryWidgetConfig;

public final class ShrinkManager {
    private static final ShrinkManager INSTANCE = new ShrinkManager();

    public static ShrinkManager getInstance() {
        return INSTANCE;
    }

    public MemoryWidgetConfig getConfig() {
        MemoryWidget host = MemoryWidget.getHost();
        return host != null ? host.config : null;
    }
}
