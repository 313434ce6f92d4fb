/*
 * Defers one of four share-button composables that all take a Modifier, a Painter, a text and a
 * Function0 until invoke receives a Composer. Both constructors take kind from the caller and
 * differ only in the order of their first four parameters, which end up in the same fields. Kinds
 * 0 and 1 return Unit. Kind 2 and every other value return the callee's result and read the second
 * invoke argument as an Integer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import io.mirozo.app.home.filelist.FileShareImagePreviewActivityKt;
import io.mirozo.app.home.notes.ShareNoteScreenKt;
import io.mirozo.app.home.ui.share.ShareLongImageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareComposeLambda implements Function2 {
    // selects the composable that invoke() calls
    public final int kind;
    public final Modifier modifier;
    public final Painter painter;
    public final String text;
    public final Function0 callback;
    public final int changed;
    public final int changedNext;

    /**
     * Fills the same fields as the Painter-first constructor, so either one can be used with any
     * kind.
     */
    public ShareComposeLambda(Modifier modifier, Painter painter, String text, Function0 callback, int i, int mask, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.painter = painter;
        this.text = text;
        this.callback = callback;
        this.changed = i;
        this.changedNext = mask;
    }

    public ShareComposeLambda(Painter painter, String text, Function0 callback, Modifier modifier, int i, int mask, int kind) {
        this.kind = kind;
        this.painter = painter;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = i;
        this.changedNext = mask;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                ShareAssistantPanelKt.ShareActionButtonChanged(this.modifier, this.painter, this.text, this.callback, (Composer) object, this.changed, this.changedNext);
                return Unit.INSTANCE;
            case 1:
                FileShareImagePreviewActivityKt.showShareActionButton(this.modifier, this.painter, this.text, this.callback, (Composer) object, this.changed, this.changedNext);
                return Unit.INSTANCE;
            case 2:
                // These two calls take changed and changedNext before the Composer, unlike the
                // first two.
                return ShareNoteScreenKt.invokeShareActionButton(this.modifier, this.painter, this.text, this.callback, this.changed, this.changedNext, (Composer) object, ((Integer) object2).intValue());
            default:
                return ShareLongImageScreenKt.shareActionButton(this.modifier, this.painter, this.text, this.callback, this.changed, this.changedNext, (Composer) object, ((Integer) object2).intValue());
        }
    }
}
