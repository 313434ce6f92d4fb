/*
 * Casts a tap position to Offset, forwards it to the loading dialog's onTap handler and returns
 * that handler's result.
 */
package io.mirozo.app.common_ui.dialog;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class LoadingDialogOffsetHandler implements Function1 {
    @Override
    public final Object invoke(Object offset) {
        return MiroZoLoadingDialogKt$MiroZoLoadingDialog$2$1$1.onTap((Offset) offset);
    }
}
