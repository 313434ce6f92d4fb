/*
 * Captures clipboard text and its ClipboardDialogFragment, and on invoke forwards both to the
 * dialog's save-memo or add-to-task click handler, chosen by variant.
 */
package io.mirozo.app.home.clipboard;

import kotlin.jvm.functions.Function0;

public final class ClipboardDialogSupplier implements Function0 {
    public final int variant;
    public final ClipboardDialogFragment fragment;
    public final String text;

    public ClipboardDialogSupplier(String text, ClipboardDialogFragment fragment, int variant) {
        this.variant = variant;
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Variant 0 picks onSaveMemoClicked; any other value, such as 1 or -1, picks
        // onAddToTaskClicked.
        switch (this.variant) {
            case 0:
                return ClipboardDialogFragment$onCreateView$1$1.onSaveMemoClicked$lambda$3$lambda$2(this.text, this.fragment);
            default:
                return ClipboardDialogFragment$onCreateView$1$1.onAddToTaskClicked$lambda$1$lambda$0(this.text, this.fragment);
        }
    }
}
