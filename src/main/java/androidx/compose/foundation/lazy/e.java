/*
 * Wraps one stored object as a no-argument Function0 whose invoke passes it, cast by kind, to
 * LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a or to LazyListItemProviderKt.a.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    // Selects which wrapped call invoke() performs.
    public final int kind;
    public final Object source;

    public e(Object p0, int id) {
        this.kind = id;
        this.source = p0;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a((LazyListState) this.source);
            // Every kind but 0 takes this branch, so source must then be a State.
            default:
                return LazyListItemProviderKt.a((State) this.source);
        }
    }
}
