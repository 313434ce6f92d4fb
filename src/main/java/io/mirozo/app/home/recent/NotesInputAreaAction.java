/*
 * Zero-argument callback that holds a callback and a MutableState and, on invoke, passes both to
 * one of six NotesInputAreaKt click handlers picked by kind.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class NotesInputAreaAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState state;

    public NotesInputAreaAction(Function0 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Kinds 0 to 4 pick onTakePhotoClick, onUploadImageClick, onAddLinkClick,
        // onRecordingSummaryClick and onMeetingNoteClick. Every other kind, including 5 and any
        // negative value, goes to onUploadAudioClick. Each handler receives the same callback and
        // state.
        switch (this.kind) {
            case 0:
                return NotesInputAreaKt.onTakePhotoClick(this.callback, this.state);
            case 1:
                return NotesInputAreaKt.onUploadImageClick(this.callback, this.state);
            case 2:
                return NotesInputAreaKt.onAddLinkClick(this.callback, this.state);
            case 3:
                return NotesInputAreaKt.onRecordingSummaryClick(this.callback, this.state);
            case 4:
                return NotesInputAreaKt.onMeetingNoteClick(this.callback, this.state);
            default:
                return NotesInputAreaKt.onUploadAudioClick(this.callback, this.state);
        }
    }
}
