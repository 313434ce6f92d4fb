/*
 * Runs one of four focus or keyboard actions on an AppCompatEditText as a Runnable. The value
 * field is a Context for kinds 0 to 2, and a BodyEditTextController for 3 and any other kind.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

public final class DispatchingRunnable implements Runnable {

    public final int kind;
    public final AppCompatEditText editText;
    public final Object value;

    public DispatchingRunnable(AppCompatEditText editText,
                               Object value,
                               int kind) {
        this.kind = kind;

        this.editText = editText;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                MeetingSegmentListKt$MeetingSegmentItem$4$4$1.focusEditText(editText, (Context) value);
                break;
            case 1:
                MeetingSegmentListKt$MeetingSegmentList$3$1.focusEditText(editText, (Context) value);
                break;
            case 2:
                BodyEditTextKt.requestFocusAndShowKeyboard(editText, (Context) value);
                break;
            case 3:
            // Every kind other than 0, 1 or 2 lands here, so value must be a
            // BodyEditTextController or the cast throws.
            default:
                BodyEditTextController.showKeyboardWhenFocused(editText, (BodyEditTextController) value);
                break;
        }
    }
}
