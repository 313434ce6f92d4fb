/*
 * Zero-argument callback that keeps an attachment's display info and a one-argument callback, and
 * on invoke passes both to one of two static handlers picked by kind.
 */
package io.mirozo.app.home.page.attachment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttachmentPreviewBarAction implements Function0 {
    public final int kind;
    public final AttachmentDisplayInfo info;
    public final Function1 callback;

    public AttachmentPreviewBarAction(AttachmentDisplayInfo info, Function1 callback, int kind) {
        this.kind = kind;
        this.info = info;
        this.callback = callback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Kind 0 goes to cancelUpload. Every other value, not only 1, falls through to
        // retryUpload.
        switch (this.kind) {
            case 0:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.cancelUpload(this.info, this.callback);
            default:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.retryUpload(this.info, this.callback);
        }
    }
}
