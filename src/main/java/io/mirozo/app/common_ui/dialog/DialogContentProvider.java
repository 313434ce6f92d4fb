/*
 * Lets one Function0 type stand for four different no-argument dialog callbacks, with the callback
 * chosen by the variant number given at construction.
 */
package io.mirozo.app.common_ui.dialog;

import kotlin.jvm.functions.Function0;

public final class DialogContentProvider implements Function0 {
    public final int variant;

    public DialogContentProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 each map to their own method; any other value, including a negative
        // one, falls to the MiroZoLoadingDialogKt method.
        switch (this.variant) {
            case 0:
                return MiroZoAlertDialogKt$MiroZoAlertDialog$2.onDismissRequest();
            case 1:
                return MiroZoAlertDialogKt.lambda$1046298373$lambda$0();
            case 2:
                return MiroZoCircularProgressDialogKt.MiroZoCircularProgressDialog$lambda$2$lambda$1();
            default:
                return MiroZoLoadingDialogKt.lambda$929317408$lambda$0();
        }
    }
}
