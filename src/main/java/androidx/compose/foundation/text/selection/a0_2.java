package androidx.compose.foundation.text.selection;

import androidx.compose.ui.unit.Density;

import callbacks.ActionCallback;
import callbacks.ValueCallback2;

/**
 * Given a Density, id 0 calls the selection-manager helper and any other id the text-field one,
 * both with the stored ActionCallback.
 */
public final class a0_2 implements ValueCallback2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final ActionCallback c;

    public a0_2(ActionCallback action, int id) {
        this.b = id;
        this.c = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.e(this.c, (Density) obj);
            default:
                return TextFieldSelectionManager_androidKt.d(this.c, (Density) obj);
        }
    }
}
