/*
 * Single-argument callback that applies an Integer index to one captured SnapshotStateList through
 * one of six static targets. Three are in AddConnectorFragmentKt$AddCustomMcpDialog$2$1, for
 * variants 0 to 2. Three are in ManageConnectorFragmentKt$EditMcpServerDialog$2$1, for 3, 4 and
 * every other value.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import callbacks.ValueCallback;

public final class DialogIndexHandler implements ValueCallback {

    public final int variant;
    public final SnapshotStateList items;

    public DialogIndexHandler(SnapshotStateList snapshotStateList, int variant) {
        this.variant = variant;
        this.items = snapshotStateList;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        // The value is unboxed before the variant is checked, so a null or non-Integer argument
        // fails with NullPointerException or ClassCastException on every variant.
        int index = (Integer) value;
        if (variant == 0) {
            return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.n(this.items, index);
        }
        if (variant == 1) {
            return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.k(this.items, index);
        }
        if (variant == 2) {
            return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.a(this.items, index);
        }
        if (variant == 3) {
            return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.b(this.items, index);
        }
        if (variant == 4) {
            return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.l(this.items, index);
        }
        return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.a(this.items, index);
    }
}
