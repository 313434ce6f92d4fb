/*
 * Two-argument function that binds a list, a label string, a selection ValueCallback and an int
 * flag value. On invoke it forwards them, with the Composer and changed Integer, to h or v in
 * AddConnectorFragmentKt and returns the result.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import callbacks.ValueCallback;

import java.util.List;

public final class ConnectorListComposable implements Function2 {

    public final int variant;
    public final List items;
    public final String label;
    public final ValueCallback onSelect;
    public final int flags;

    public ConnectorListComposable(List items, String label, ValueCallback onSelect, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.label = label;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Variant 0 selects h; any other value selects v with the same arguments.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.h(this.items, this.label, this.onSelect, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return AddConnectorFragmentKt.v(this.items, this.label, this.onSelect, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
