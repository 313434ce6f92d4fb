/*
 * Defers one of eight two-argument calls as a no-argument function, keeping both arguments untyped
 * in first and second. The constructor's kind decides how invoke casts them, so callers must pair
 * each kind with matching argument types. Nothing checks that pairing at construction.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.NoteWebLink;

public final class DispatchingSupplier implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored as given, so a mismatch with kind only shows up as ClassCastException
     * when invoke runs.
     */
    public DispatchingSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 deal with keyboard and focus. Kinds 2, 3 and 6 pass an item to a
        // Function1. Kind 4 reads the IME bottom inset with a Density, and kind 5 shares a Note.
        // Any other value computes the horizontal drag fraction from a MutableState and a
        // MutableFloatState.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.dismissKeyboardAction((FocusManager)first, (SoftwareKeyboardController)second);
            case 1:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.focusBodyEditor((BodyEditTextController)first, (MutableState)second);
            case 2:
                return RichTextNoteContentKt.onTabSelected((Function1)first, (NoteDetailTab)second);
            case 3:
                return RichTextNoteContentKt$ImageGallery$4$1$1.onDeleteImageLambda((Function1)first, (NoteImageItem)second);
            case 4:
                return RichTextNoteContentKt$RichTextNoteContent$15$1.imeBottom((WindowInsets)first, (Density)second);
            case 5:
                return NotesDetailScreenKt.shareNote((Note)first, (Context)second);
            case 6:
                return RichTextNoteContentKt.onWebLinkClicked((Function1)first, (NoteWebLink)second);
            default:
                return SwipeToCreatePageContainerKt.horizontalDragFraction((MutableState)first, (MutableFloatState)second);
        }
    }
}
