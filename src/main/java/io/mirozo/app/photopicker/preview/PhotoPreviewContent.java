/*
 * Stores the arguments of one PreviewActionButtonEntry call so the call can run later as a
 * Function2 that takes a Composer and an Integer. invoke passes the six stored values in the
 * entry's parameter order, with the composer placed after the enabled flag.
 */
package io.mirozo.app.photopicker.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.b0_2;

public final class PhotoPreviewContent implements Function2 {
    /**
     * Both flag fields are passed unchanged to PreviewActionButtonEntry after the composer. This
     * class never reads or alters them.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onBackClick;
    public final int pageIndex;
    public final String title;

    public PhotoPreviewContent(int pageIndex, String title, Function0 actionCallback, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags) {
        this.pageIndex = pageIndex;
        this.title = title;
        this.onBackClick = actionCallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is used only by the getClass call below. That call throws
        // NullPointerException if the argument is null; otherwise the value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PhotoPreviewScreenKt.PreviewActionButtonEntry(this.pageIndex, this.title, this.onBackClick, this.modifier, this.enabled, composer, this.changedFlags, this.defaultFlags);
        return b0_2.a;
    }
}
