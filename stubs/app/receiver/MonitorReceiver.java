// Stand-in for the crash SDK's broadcast receiver (an SDK class R8 moved to app.receiver); kind 1
// hands each battery broadcast to the battery monitor it was made for.
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.battery.BatteryMonitor;

public final class MonitorReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public MonitorReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1 && target instanceof BatteryMonitor && intent != null) {
            ((BatteryMonitor) target).update(intent);
        }
    }
}
