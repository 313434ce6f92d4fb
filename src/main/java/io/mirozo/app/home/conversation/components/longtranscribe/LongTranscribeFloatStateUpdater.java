/*
 * A one-argument callback that works through a shared MutableFloatState. Index 0 takes the
 * argument as a Long and passes it to advanceRotation. Other indices take it as LayoutCoordinates
 * and pass it to onLayoutPositioned.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class LongTranscribeFloatStateUpdater implements Function1 {
    public final MutableFloatState floatState;
    public final int switchIndex;

    public LongTranscribeFloatStateUpdater(MutableFloatState mutableFloatState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.floatState = mutableFloatState;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0:
                // Unboxing to long throws NullPointerException on a null argument and
                // ClassCastException if the argument is not a Long.
                long nanos = (Long) arg;
                return LoadingIconKt$LoadingIcon$1$1.advanceRotation(this.floatState, nanos);
            default:
                return LongTranscribeInputOverlayKt.onLayoutPositioned(this.floatState, (LayoutCoordinates) arg);
        }
    }
}
