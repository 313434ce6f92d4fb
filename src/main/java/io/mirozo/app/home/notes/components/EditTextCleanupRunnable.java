/*
 * Wraps one of eight focus, keyboard or scroll helpers for an AppCompatEditText as a Runnable so
 * it can be posted and run later. kind is fixed at construction and selects the helper, and the
 * stored edit text is the only argument passed to it.
 */
package io.mirozo.app.home.notes.components;

import androidx.appcompat.widget.AppCompatEditText;

/** Runnable that applies the focus or cursor helper picked by {@code kind} to an edit text. */
public final class EditTextCleanupRunnable implements Runnable {
    public final int kind;
    public final AppCompatEditText editText;

    public EditTextCleanupRunnable(AppCompatEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so exactly one helper runs per run(). Any kind
        // above 6, or below 0, reaches the default title-watcher helper.
        switch (kind) {
            case 0:
                TitleEditTextKt$TitleEditText$2$1.requestFocusAndShowKeyboard(editText);
                return;
            case 1:
                BodyEditTextController.focusAndShowKeyboard(editText);
                return;
            case 2:
                BodyEditTextKt.scrollToSelectionEndAfterUpdate(editText);
                return;
            case 3:
                BodyEditTextKt.scrollToSelectionEnd(editText);
                return;
            case 4:
                BodyEditTextKt$BodyEditText$2$1$1$watcher$1.scrollToSelectionEnd(editText);
                return;
            case 5:
                TitleEditTextKt.scrollCursorAfterUpdate(editText);
                return;
            case 6:
                TitleEditTextKt.scrollCursorOnFocus(editText);
                return;
            default:
                TitleEditTextKt$TitleEditText$3$1$1$watcher$1.scrollCursorAfterEdit(editText);
        }
    }
}
