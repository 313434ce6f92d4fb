/*
 * Zero-argument action that hands its captured SnapshotStateList to one of six static targets
 * chosen by variant and returns the result; nothing else is captured.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class DialogItemsAction implements Function0 {

    public final int variant;
    public final SnapshotStateList items;

    public DialogItemsAction(SnapshotStateList snapshotStateList, int variant) {
        this.variant = variant;
        this.items = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        // 0 to 2 call AddConnectorFragmentKt$AddCustomMcpDialog$2$1, while 3 and 4 call
        // ManageConnectorFragmentKt$EditMcpServerDialog$2$1.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.d(this.items);
            case 1:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.i(this.items);
            case 2:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.m(this.items);
            case 3:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.m(this.items);
            case 4:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.n(this.items);
            default:
                break;
        }
        // Every variant outside 0 to 4, for example 5, reaches e.
        return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.e(this.items);
    }
}
