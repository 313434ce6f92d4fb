/*
 * Carries two Function0 callbacks and, by kind, passes both to the confirm, cancel or select
 * helper of the dialog content; any kind above 1 means select.
 */
package io.mirozo.app.home.page.attachment;

import kotlin.jvm.functions.Function0;

public final class DialogPairAction implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    /**
     * Both callbacks reach the helper in the same first, second order whatever the kind, and each
     * helper decides what they mean.
     */
    public DialogPairAction(Function0 first, Function0 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Function0 second = this.second;
        Function0 first = this.first;
        switch (this.kind) {
            case 0:
                return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onConfirmPair(first, second);
            case 1:
                return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onCancelPair(first, second);
            default:
                return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onSelectPair(first, second);
        }
    }
}
