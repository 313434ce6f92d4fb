// Stand-in for the crash SDK's battery monitor (an SDK class R8 moved to app.battery): it keeps
// the last battery state the system broadcast (level, scale, temperature in tenths of a degree,
// plugged).
package app.battery;

import android.content.Intent;
import android.os.BatteryManager;

public final class BatteryMonitor {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();

    public volatile int level = -1;
    public volatile int scale = -1;
    public volatile int temperature;
    public volatile int plugged;

    private BatteryMonitor() {
    }

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    public void update(Intent intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }
}
