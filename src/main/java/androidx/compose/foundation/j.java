/*
 * Defers a tooltip action on a BasicTooltipState inside a CoroutineScope. Two constructors take
 * the same two objects in opposite order, and that order alone fixes the selector: state first
 * gives 0 and BasicTooltipKt.h, scope first gives 1 and BasicTooltipKt.b. invoke passes state and
 * then scope either way.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class j implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final BasicTooltipState d;
    public final CoroutineScope c;

    public j(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.b = 0;
        this.d = basicTooltipState;
        this.c = coroutineScope;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        CoroutineScope scope;
        int selector = this.b;
        BasicTooltipState basicTooltipState = this.d;
        switch (selector) {
            case 0:
                scope = this.c;
                return BasicTooltipKt.h(basicTooltipState, scope);
            default:
                scope = this.c;
                return BasicTooltipKt.b(basicTooltipState, scope);
        }
    }

    public j(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.b = 1;
        this.c = coroutineScope;
        this.d = basicTooltipState;
    }
}
