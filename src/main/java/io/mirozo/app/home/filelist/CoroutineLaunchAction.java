/*
 * Packages one of two deferred actions as a no-argument function. The constructor overload picks
 * the kind, and the shared first and second fields hold that kind's inputs. Kind 0 keeps a Context
 * and a String, and kind 1 keeps a PagerState and a page list. On invoke, each kind builds its
 * block and hands it, with the scope, to d0_2.C, then returns Unit.
 */
package io.mirozo.app.home.filelist;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLaunchAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Holds the Context for kind 0 and the PagerState for kind 1; second holds the String or the
     * List to match.
     */
    public final Object first;
    public final CoroutineScope scope;
    public final Object second;

    public CoroutineLaunchAction(CoroutineScope scope, Context context, String source) {
        this.kind = 0;
        this.scope = scope;
        this.first = context;
        this.second = source;
    }

    public CoroutineLaunchAction(PagerState pagerState, List list, CoroutineScope scope) {
        this.kind = 1;
        this.first = pagerState;
        this.second = list;
        this.scope = scope;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                String source = (String) this.second;
                FileShareImagePreviewActivityKt$FileShareImagePreviewScreen$5$5$1$1$1 block = new FileShareImagePreviewActivityKt$FileShareImagePreviewScreen$5$5$1$1$1(context, source, null);
                kotlinx.coroutines.d0_2.C(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
            // Kind 1 is served by default, so any kind other than 0 lands here and must hold a
            // PagerState and a List.
            default:
                PagerState state = (PagerState) this.first;
                List list = (List) this.second;
                // Only launches when a next page exists.
                if (state.getCurrentPage() < list.size() - 1) {
                    // Example: with a list of 5 the bound is 4, so pages 0 to 3 build the block,
                    // while page 4 returns Unit with nothing passed on; an empty list gives a
                    // bound of -1 and never passes.
                    ImagePreviewContentKt$ImagePreviewContent$3$3$1$1 block2 = new ImagePreviewContentKt$ImagePreviewContent$3$3$1$1(state, null);
                    kotlinx.coroutines.d0_2.C(this.scope, null, null, block2, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
