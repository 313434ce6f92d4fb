/*
 * Tracks the Bluetooth SCO audio connection state from system broadcasts and tells a consumer when
 * it changes. The constructor registers the receiver at once. handleIntent reads the state extra
 * from an intent, turns it into a connected flag and notifies the consumer only when that flag
 * differs from the stored one.
 */
package wellenex;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.function.Consumer;

import org.chromium.base.ContextUtils;

public final class ScoStateListener implements Destroyable {
    public final Consumer listener;
    public final IntentReceiver receiver;
    /**
     * Starts false, so an initial disconnected or connecting state sends no notification.
     */
    public boolean scoConnected;

    public ScoStateListener(Consumer typedValueSink) {
        listener = typedValueSink;
        receiver = new IntentReceiver(this);
        ContextUtils.registerProtectedBroadcastReceiver(ContextUtils.getApplicationContext(), receiver, SCO_FILTER);
    }

    public static final IntentFilter SCO_FILTER = new IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");

    public final void handleIntent(Intent intent) {
        int scoAudioState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
        if (scoAudioState == -1) {
            Log2.log("ScoStateListener");
            return;
        }
        boolean scoAudioConnected;
        // Maps 1 (connected) to true and 0 (disconnected) or 2 (connecting) to false; any other
        // value is logged and dropped.
        if (scoAudioState != 0) {
            if (scoAudioState != 1) {
                if (scoAudioState != 2) {
                    Log2.log("ScoStateListener");
                    return;
                } else
                    scoAudioConnected = false;
            } else
                scoAudioConnected = true;
        } else
            scoAudioConnected = false;
        if (scoConnected != scoAudioConnected) {
            scoConnected = scoAudioConnected;
            listener.accept(Boolean.valueOf(scoAudioConnected));
        }
    }


    @Override
    public final void destroy() {
        throw null;
    }
}
