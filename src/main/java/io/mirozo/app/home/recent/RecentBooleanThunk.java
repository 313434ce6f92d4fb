/*
 * Zero-argument callback that hands a captured MutableState and boolean flag to either the confirm
 * handler or the dismiss handler, picked by the selector.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class RecentBooleanThunk implements Function0 {

    public final int selector;

    public final MutableState state;

    public final boolean flag;

    public RecentBooleanThunk(boolean z, MutableState mutableState, int i) {
        this.selector = i;
        this.flag = z;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onConfirmFlag; every other value, not just 1, falls through to
        // onDismissFlag.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onConfirmFlag(this.state, this.flag);
            default:
                return RecentPagesScreenKt$RecentPagesScreen$9.onDismissFlag(this.state, this.flag);
        }
    }
}
