/*
 * Supplies one-argument callbacks that capture nothing, choosing among twenty-six static targets
 * by kind. invoke casts the incoming argument to the type the chosen target takes and returns
 * whatever that target returns. Since kind is the only field, instances with the same kind call
 * the same target.
 */
package io.mirozo.app.home.notes.components;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import io.mirozo.app.home.notes.NoteTag;
import io.mirozo.app.home.notes.NoteWebLink;

/** One-argument callback without captured values; {@code kind} picks the lambda it forwards to. */
public final class ValueMapper implements kotlin.jvm.functions.Function1 {
    /**
     * Case labels cover 0 to 24 plus a default. Any value outside 0 to 24 reaches the default
     * branch, which expects a Float.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Casts to boxed types such as Float and Integer accept only that exact box. An
                // argument in another numeric box, such as a Double, throws a ClassCastException.
                return BodyEditTextKt.ignoreFloat((Float) p1);
            case 1:
                return ClipWebSiteOverlayKt.onInputIgnored((String) p1);
            case 2:
                return KeyboardAwareCardKt.ignoreKeyboardHeight((Dp) p1);
            case 3:
                return MeetingSegmentListKt.ignoreStringChange((String) p1);
            case 4:
                return MeetingSegmentListKt.ignoreFloatChange((Float) p1);
            case 5:
                return MeetingSegmentListKt.ignoreEditorChange((AppCompatEditText) p1);
            case 6:
                return MeetingSegmentListKt.ignoreDpChange((Float) p1);
            case 7:
                // Kinds 7 and 8 take a DrawScope, so those instances fit drawing callbacks rather
                // than value listeners.
                return NoteBottomButtonAreaKt.drawShadow((DrawScope) p1);
            case 8:
                return NoteCreateToolbarKt.drawToolbarBackground((DrawScope) p1);
            case 9:
                return NoteTagsComponentsKt.ignoreText((String) p1);
            case 10:
                return NoteTagsComponentsKt.noOpPlacement((Placeable.PlacementScope) p1);
            case 11:
                return NoteTagsComponentsKt.ignoreTag((NoteTag) p1);
            case 12:
                // Kind 12 receives a Function1 as its argument, so this callback can be handed
                // another callback as its value.
                return NotesDetailScreenKt.onCloseRequested((kotlin.jvm.functions.Function1) p1);
            case 13:
                return NotesDetailScreenKt.onFlagChanged((Boolean) p1);
            case 14:
                return NotesDetailScreenKt.onTitleChanged((String) p1);
            case 15:
                return NotesDetailScreenKt.onSubtitleChanged((String) p1);
            case 16:
                return RichTextNoteContentKt.onTextValue((String) p1);
            case 17:
                return RichTextNoteContentKt.onBooleanValue((Boolean) p1);
            case 18:
                return RichTextNoteContentKt.onImageItem((NoteImageItem) p1);
            case 19:
                return RichTextNoteContentKt.onTextInput((String) p1);
            case 20:
                return RichTextNoteContentKt.onWebLink((NoteWebLink) p1);
            case 21:
                return RichTextNoteContentKt.onTag((NoteTag) p1);
            case 22:
                return RichTextNoteContentKt.onImageItemAction((NoteImageItem) p1);
            case 23:
                return SwipeToCreatePageContainerKt.identityIntValue((Integer) p1);
            case 24:
                return SwipeToCreatePageContainerKt.identityInt((Integer) p1);
            default:
                return TitleEditTextKt.ignoreFloatValue((Float) p1);
        }
    }
}
