/*
 * Zero-argument callback for the long transcription controls. It captures the keyboard controller,
 * notes view model, full-screen transcription state and a visibility state, then passes all four
 * in a fixed order to the start, stop or cancel handler picked by the selector.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

public final class RecentLongTranscribeThunk implements Function0 {

    public final int selector;

    public final SoftwareKeyboardController controller;

    public final LongTranscribeFullScreenState transcribeState;

    public final NotesViewModel model;

    public final MutableState visibleState;

    /**
     * Each of the three handlers receives the same four captured objects, so start, stop and
     * cancel instances can be built from one set of values and differ only in the selector.
     */
    public RecentLongTranscribeThunk(SoftwareKeyboardController softwareKeyboardController, NotesViewModel notesViewModel, LongTranscribeFullScreenState longTranscribeFullScreenState, MutableState mutableState, int i) {
        this.selector = i;
        this.controller = softwareKeyboardController;
        this.model = notesViewModel;
        this.transcribeState = longTranscribeFullScreenState;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 starts, 1 stops, and any other value cancels.
        switch (selector) {
            case 0:
                return RecentPagesScreenKt$RecentPagesScreen$9.onStartLongTranscribe(this.controller, this.model, this.transcribeState, this.visibleState);
            case 1:
                return RecentPagesScreenKt$RecentPagesScreen$9.onStopLongTranscribe(this.controller, this.model, this.transcribeState, this.visibleState);
            default:
                return RecentPagesScreenKt$RecentPagesScreen$9.onCancelLongTranscribe(this.controller, this.model, this.transcribeState, this.visibleState);
        }
    }
}
