/*
 * A stateless Function0 that calls the dialog's cancel helper and returns its result.
 */
package io.mirozo.app.home.page.attachment;

import kotlin.jvm.functions.Function0;

public final class DialogContentAction implements Function0 {
    @Override
    public final Object invoke() {
        return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onCancelDialog();
    }
}
