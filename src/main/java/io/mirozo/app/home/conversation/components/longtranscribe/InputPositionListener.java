/*
 * Wraps one untyped target and an index. On invoke it casts both the target and the single
 * argument to the types the chosen input-overlay routine needs, and returns that routine's result.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class InputPositionListener implements Function1 {
    public final Object target;
    public final int switchIndex;

    public InputPositionListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object arg) {
        // Index 0 needs an Animatable target and a Density argument. Any other index needs a
        // MutableState and a FocusState. A mismatch throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt.sheetOffset((Animatable) this.target, (Density) arg);
            default:
                return LongTranscribeInputOverlayKt.onFocusChanged((MutableState) this.target, (FocusState) arg);
        }
    }
}
