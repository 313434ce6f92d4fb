/*
 * Binds a tag and a Function1 so that a click or delete handler for that tag can run as a
 * no-argument function.
 */
package io.mirozo.app.home.notes.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.NoteTag;

public final class TagSupplier implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final NoteTag tag;

    public TagSupplier(Function1 callback, NoteTag tag, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // Kind 0 is the tag row click. Kinds 1 and 2 are the bottom sheet's read-only and edit
        // clicks. Any other value deletes the tag, so a mistyped kind deletes rather than fails.
        switch (kind) {
            case 0:
                return NoteTagsComponentsKt$NoteTagsRow$1$1$tagPlaceables$1$1.tagClickCallback(callback, tag);
            case 1:
                return NoteTagsComponentsKt$TagsBottomSheet$5$1$2$1.tagReadOnlyClickCallback(callback, tag);
            case 2:
                return NoteTagsComponentsKt$TagsBottomSheet$5$1$2$1.tagEditClickCallback(callback, tag);
            default:
                return NoteTagsComponentsKt$TagsBottomSheet$5$1$2$1.tagDeleteCallback(callback, tag);
        }
    }
}
