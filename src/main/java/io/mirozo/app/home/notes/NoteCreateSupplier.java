/*
 * Gives a NoteCreateActivity three no-argument entry points. Kind 0 discards the draft and closes,
 * kind 1 returns the preview content, and any other kind returns the source type. Nothing is
 * cached here; each invoke calls the activity helper again.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NoteCreateSupplier implements Function0 {
    public final int kind;
    public final NoteCreateActivity activity;

    public NoteCreateSupplier(NoteCreateActivity noteCreateActivity, int i) {
        this.kind = i;
        this.activity = noteCreateActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.discardAndClose(this.activity);
            case 1:
                return NoteCreateActivity.getPreviewContent(this.activity);
            default:
                return NoteCreateActivity.getSourceType(this.activity);
        }
    }
}
