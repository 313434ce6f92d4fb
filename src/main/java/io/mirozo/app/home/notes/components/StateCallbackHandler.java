/*
 * Binds one mutable state into a one-argument callback; invoke casts the argument to the type kind
 * expects and passes the state and the argument to one of twelve targets. The expected argument is
 * layout coordinates for 0, 1 and 9, a string for 2 and 6, a list for 3 and 8, and a boolean for
 * 4. It is a tab for 5, a tag for 7, a Dp for 10, and a text layout result for every other kind.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Dp;

import io.mirozo.app.home.notes.NoteTag;

import java.util.List;

/**
 * One-argument callback that passes a captured state and its argument to the lambda picked by {@code kind}.
 */
public final class StateCallbackHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;

    /**
     * Creates the operation with the captured UI state or callback inputs.
     */
    public StateCallbackHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any kind above 10, or below 0, reaches storeTextLayout, so the argument must then be a
        // TextLayoutResult.
        switch (kind) {
            case 0:
                return ClipWebSiteOverlayKt$ClipWebSiteOverlay$5.recordContentWidth(state, (LayoutCoordinates) p1);
            case 1:
                return ClipWebSiteOverlayKt$ClipWebSiteOverlay$5.recordContentSize(state, (LayoutCoordinates) p1);
            case 2:
                return ClipWebSiteOverlayKt$ClipWebSiteOverlay$5.updateInputText(state, (String) p1);
            case 3:
                return NotesDetailScreenKt$NotesDetailScreen$18$1.onTagsLoaded(state, (List) p1);
            case 4:
                // The argument is cast to Boolean and then unboxed, so a null argument throws a
                // NullPointerException instead of being passed as false.
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.setPendingFlag(state, (boolean) (Boolean) p1);
            case 5:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$4.setSelectedTab(state, (NoteDetailTab) p1);
            case 6:
                return NoteTagsComponentsKt.setAddTagInputText(state, (String) p1);
            case 7:
                return NotesDetailScreenKt.onTagSelected(state, (NoteTag) p1);
            case 8:
                return NotesDetailScreenKt.updateUserTags(state, (List) p1);
            case 9:
                return NotesDetailScreenKt.onTitleMeasured(state, (LayoutCoordinates) p1);
            case 10:
                return RichTextNoteContentKt.storeMeasuredDp(state, (Dp) p1);
            default:
                return RichTextNoteContentKt.storeTextLayout(state, (TextLayoutResult) p1);
        }
    }
}
