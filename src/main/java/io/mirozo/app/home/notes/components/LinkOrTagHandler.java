package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import io.mirozo.app.home.notes.NoteTag;
import io.mirozo.app.home.notes.NoteWebLink;

/**
 * One-argument callback for a link tap or a tag, picked by {@code kind}.
 */
public final class LinkOrTagHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Creates the operation with the captured UI state or callback inputs.
     */
    public LinkOrTagHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 expects a captured callback and NoteWebLink and receives the tap Offset. Every
        // other kind expects a Context and a MutableState and receives the removed NoteTag.
        switch (kind) {
            case 0:
                return RichTextNoteContentKt$NoteLinkCard$3$1$1.onLinkTap((kotlin.jvm.functions.Function1) first, (NoteWebLink) second, (Offset) (Object) p1);
            default:
                return NotesDetailScreenKt.onTagRemoved((Context) first, (MutableState) second, (NoteTag) p1);
        }
    }
}
