/*
 * Runs a pager step only when the pager is not on its last item: invoke compares the current page
 * with the item count and, if a later page exists, hands the coroutine scope and a new
 * PhotoPreviewScreenKt step bound to the pager state to d0_2.C.
 */
package io.mirozo.app.photopicker.preview;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

import kotlin.jvm.functions.Function0;

public final class PagerNextAction implements Function0 {
    public final List items;
    public final PagerState pagerState;
    public final b0_2 scope;

    public PagerNextAction(PagerState pagerState, List list, b0_2 scope) {
        this.pagerState = pagerState;
        this.items = list;
        this.scope = scope;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // For example, with 5 items the last index is 4, so pages 0 to 3 pass and page 4 does
        // nothing. An empty list makes the bound -1, so the check never passes.
        if (this.pagerState.getCurrentPage() < this.items.size() - 1) {
            d0_2.C(this.scope, null, null, new PhotoPreviewScreenKt$PhotoPreviewScreen$1$4$1$1(this.pagerState, null), 3);
        }
        return kotlin.b0_2.a;
    }
}
