/*
 * Exposes four single-argument create-screen actions of one NoteCreateActivity as a Function1. The
 * title update, text update and link opening take a String; closing takes a NoteCardBounds.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function1;

public final class NoteCreateCallback implements Function1 {
    public final int kind;
    public final NoteCreateActivity activity;

    public NoteCreateCallback(NoteCreateActivity noteCreateActivity, int i) {
        this.kind = i;
        this.activity = noteCreateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 updates the title, 1 closes, 2 opens a web link; every other kind, such as 3,
        // updates the body text.
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.updateTitle(this.activity, (String) obj);
            case 1:
                return NoteCreateActivity$onCreate$3$2.closeNote(this.activity, (NoteCardBounds) obj);
            case 2:
                return NoteCreateActivity$onCreate$3$2.openWebLink(this.activity, (String) obj);
            default:
                return NoteCreateActivity$onCreate$3$2.updateText(this.activity, (String) obj);
        }
    }
}
