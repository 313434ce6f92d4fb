/*
 * Two-argument callback that takes an Integer index and a String, then passes them with its
 * captured SnapshotStateList and MutableState to c for variant 0, or to g for any other variant.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function2;

public final class DialogItemEditHandler implements Function2 {

    public final int variant;
    public final SnapshotStateList items;
    public final MutableState state;

    public DialogItemEditHandler(SnapshotStateList snapshotStateList, MutableState mutableState, int variant) {
        this.variant = variant;
        this.items = snapshotStateList;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object indexObject, Object textObject) {
        int variant = this.variant;
        // Both arguments are cast before branching; a null index throws NullPointerException,
        // while a null text is passed through.
        int index = (Integer) indexObject;
        String text = (String) textObject;
        if (variant == 0) {
            return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.c(this.items, this.state, index, text);
        }
        return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.g(this.items, this.state, index, text);
    }
}
