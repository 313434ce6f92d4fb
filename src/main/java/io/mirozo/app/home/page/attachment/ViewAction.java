/*
 * A Function0 holding one object: kind 0 treats it as a View for a helper, and any other kind
 * reads an attachment's upload progress.
 */
package io.mirozo.app.home.page.attachment;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewAction implements Function0 {
    // Selects the branch taken in invoke().
    public final int kind;
    public final Object target;

    public ViewAction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AttachmentBottomSheetKt$AttachmentBottomSheet$3.clearWindowDim((View) this.target);
            default:
                // Divides by 100 in float arithmetic, so a progress of 45 yields 0.45f.
                return Float.valueOf(((AttachmentDisplayInfo) this.target).getUploadProgress() / 100.0f);
        }
    }
}
