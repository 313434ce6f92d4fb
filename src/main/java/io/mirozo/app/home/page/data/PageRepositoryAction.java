/*
 * Zero-argument callback whose kind picks one of three static supply methods, from the
 * resumeUpload, uploadFile and uploadImage holders, and returns that method's result.
 */
package io.mirozo.app.home.page.data;

import kotlin.jvm.functions.Function0;

public final class PageRepositoryAction implements Function0 {
    public final int kind;

    public PageRepositoryAction(int kind) {
        this.kind = kind;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        // Only 0 and 1 are tested, so every other kind falls through to the uploadImage supplier.
        if (kind == 0) {
            return PageRepository$resumeUpload$1.supply();
        }
        if (kind == 1) {
            return PageRepository$uploadFile$1.supply();
        }
        return PageRepository$uploadImage$1.supply();
    }
}
