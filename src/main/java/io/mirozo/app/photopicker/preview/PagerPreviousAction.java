/*
 * Hands the coroutine scope and a pager-bound PhotoPreviewScreenKt step to d0_2.C only while the
 * pager's current page is above zero. It is the counterpart of the next-page handler.
 */
package io.mirozo.app.photopicker.preview;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

import kotlin.jvm.functions.Function0;

public final class PagerPreviousAction implements Function0 {
    public final PagerState pagerState;
    public final b0_2 scope;

    public PagerPreviousAction(PagerState pagerState, b0_2 scope) {
        this.pagerState = pagerState;
        this.scope = scope;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Page 0 is the lower end. Because that bound is fixed, this handler needs no item list.
        if (this.pagerState.getCurrentPage() > 0) {
            d0_2.C(this.scope, null, null, new PhotoPreviewScreenKt$PhotoPreviewScreen$1$3$1$1(this.pagerState, null), 3);
        }
        return kotlin.b0_2.a;
    }
}
