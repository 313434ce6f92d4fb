/*
 * Pairs a target with a MutableState and on invoke passes both to a full-screen overlay routine
 * chosen by the index. Index 0 goes to togglePause, 1 to onStopClicked, and any other index to
 * dismissAndInvoke.
 */
package io.mirozo.app.home.conversation.components.longtranscribe;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel;

/**
 * The target is untyped because its type depends on the index: a VoiceprintViewModel for 0 and 1,
 * an Function0 otherwise.
 */
public final class LongTranscribeViewModelAction implements Function0 {
    public final Object target;
    /**
     * Passed uncast to every branch, unlike target, whose cast throws ClassCastException when it
     * does not match the index.
     */
    public final MutableState state;
    public final int switchIndex;

    public LongTranscribeViewModelAction(Object target, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.togglePause((VoiceprintViewModel) this.target, this.state);
            case 1:
                return LongTranscribeFullScreenOverlayKt$LongTranscribeFullScreenOverlay$10.onStopClicked((VoiceprintViewModel) this.target, this.state);
            // Indices below 0 or above 1 reach here and need a Function0 target.
            default:
                return LongTranscribeFullScreenOverlayKt.dismissAndInvoke((Function0) this.target, this.state);
        }
    }
}
