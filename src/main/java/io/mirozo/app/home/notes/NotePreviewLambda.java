/*
 * Offers three no-argument calls on one NotePreviewActivity. Kind 0 handles a close request, kind
 * 1 resolves the selected notes, and any other kind resolves the create page's source type.
 * Nothing is cached, so each invoke calls the helper again.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NotePreviewLambda implements Function0 {
    public final int kind;
    public final NotePreviewActivity activity;

    public NotePreviewLambda(NotePreviewActivity notePreviewActivity, int i) {
        this.kind = i;
        this.activity = notePreviewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotePreviewActivity$onCreate$1$2.onCloseRequested(this.activity);
            case 1:
                return NotePreviewActivity.resolveSelectedNotes(this.activity);
            default:
                return NotePreviewActivity.resolveCreatePageSourceType(this.activity);
        }
    }
}
