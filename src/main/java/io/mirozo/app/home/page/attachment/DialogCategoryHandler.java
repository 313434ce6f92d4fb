/*
 * Adapts a dialog action and a selection callback to a one-argument handler that forwards the
 * incoming value to one of two helpers.
 */
package io.mirozo.app.home.page.attachment;

import io.mirozo.app.home.page.data.PageCategory;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCategoryHandler implements Function1 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Function0 action;
    public final Function1 onSelect;

    public DialogCategoryHandler(Function0 action, Function1 onSelect, int i) {
        this.kind = i;
        this.action = action;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 onSelect = this.onSelect;
        Function0 action = this.action;
        switch (this.kind) {
            // Kind 0 expects a List of memos, so passing a PageCategory here fails the cast.
            case 0:
                return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onMemosChanged(action, onSelect, (List) obj);
            // Every kind other than 0 casts the argument to PageCategory.
            default:
                return AttachmentBottomSheetKt$AttachmentBottomSheetDialogContent$4.onCategorySelected(action, onSelect, (PageCategory) obj);
        }
    }
}
