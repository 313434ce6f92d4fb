package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.State;

/**
 * Zero-argument callback that derives a value from a captured state; {@code kind} picks which.
 */
public final class StateValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final State state;

    public StateValueSupplier(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both kinds read the same state: kind 0 yields the card scale and any other kind yields
        // the corner radius.
        switch (kind) {
            case 0:
                return SwipeToCreatePageContainerKt.cardScaleFor(state);
            default:
                return SwipeToCreatePageContainerKt.cornerRadiusFor(state);
        }
    }
}
