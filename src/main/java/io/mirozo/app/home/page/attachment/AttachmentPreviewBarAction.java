package io.mirozo.app.home.page.attachment;

import callbacks.ActionCallback;
import callbacks.ValueCallback2;

/**
 * Kind 0 cancels the upload. Every other value, not only 1, retries it, so an unknown kind falls
 * through to a retry.
 */
public final class AttachmentPreviewBarAction implements ActionCallback {
    public final int kind;
    public final AttachmentDisplayInfo info;
    public final ValueCallback2 callback;

    public AttachmentPreviewBarAction(AttachmentDisplayInfo info, ValueCallback2 callback, int kind) {
        this.kind = kind;
        this.info = info;
        this.callback = callback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.cancelUpload(this.info, this.callback);
            default:
                return AttachmentPreviewBarKt$AttachmentPreviewBar$5.retryUpload(this.info, this.callback);
        }
    }
}
