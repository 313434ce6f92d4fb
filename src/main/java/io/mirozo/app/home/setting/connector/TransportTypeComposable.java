/*
 * Two-argument function that keeps an McpTransportType, an enabled flag, a selection ValueCallback
 * and an int flag value. On invoke it passes them, with the Composer and changed Integer, to n in
 * AddConnectorFragmentKt for variant 0, or to k in ManageConnectorFragmentKt otherwise.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import com.bytedance.axon.axon_android.McpTransportType;

import kotlin.jvm.functions.Function2;
import callbacks.ValueCallback;

public final class TransportTypeComposable implements Function2 {

    public final int variant;
    public final McpTransportType transportType;
    public final boolean enabled;
    public final ValueCallback onSelect;
    public final int flags;

    public TransportTypeComposable(McpTransportType mcpTransportType, boolean enabled, ValueCallback onSelect, int flags, int variant) {
        this.variant = variant;
        this.transportType = mcpTransportType;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any variant other than 0, such as 1 or 7, takes the ManageConnectorFragmentKt path.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.n(this.transportType, this.enabled, this.onSelect, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return ManageConnectorFragmentKt.k(this.transportType, this.enabled, this.onSelect, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
