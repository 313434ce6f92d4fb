/*
 * Returns one of two results, chosen by kind. Kind 0 casts source to PhotoPreviewActivity and
 * returns PhotoPreviewActivity$onCreate$1.invokeForActivity for it. Any other kind casts source to
 * a List and returns its size as an Integer.
 */
package io.mirozo.app.photopicker.preview;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PhotoPreviewSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public PhotoPreviewSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // If kind and source don't match, for example kind 0 with a List, the cast fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PhotoPreviewActivity$onCreate$1.invokeForActivity((PhotoPreviewActivity) this.source);
            default:
                return Integer.valueOf(((List) this.source).size());
        }
    }
}
