/*
 * Bundles two untyped objects, a State and a MutableState, and on invoke forwards all four to an
 * input-overlay routine picked by the index. Index 0 goes to settleSheet, 1 to onSheetDragStart,
 * and any other index to onRecordingAction.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class LongTranscribeAnimationAction implements Function0 {
    /**
     * Declared as plain State so one field can hold either the MutableFloatState the sheet
     * routines need or any State for the recording routine.
     */
    public final State animationState;
    public final Object first;
    public final MutableState mutableState;
    public final Object second;
    public final int switchIndex;

    public LongTranscribeAnimationAction(Object first, Object second, State state, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.animationState = state;
        // mutableState is passed uncast to every branch, so it is the only argument whose type is
        // the same for all indices.
        this.mutableState = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Indices 0 and 1 need a CoroutineScope, an Animatable and a MutableFloatState. Any other
        // index needs a LongTranscribeViewModel and a Function4, and passes animationState as
        // a plain State. Wrong types throw ClassCastException when invoked.
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeInputOverlayKt$LongTranscribeInputOverlay$12$4$3$1$1.settleSheet((CoroutineScope) this.first, (Animatable) this.second, (MutableFloatState) this.animationState, this.mutableState);
            case 1:
                return LongTranscribeInputOverlayKt.onSheetDragStart((CoroutineScope) this.first, (Animatable) this.second, (MutableFloatState) this.animationState, this.mutableState);
            default:
                return LongTranscribeInputOverlayKt$LongTranscribeInputOverlay$10$1.onRecordingAction((LongTranscribeViewModel) this.first, (Function4) this.second, this.animationState, this.mutableState);
        }
    }
}
