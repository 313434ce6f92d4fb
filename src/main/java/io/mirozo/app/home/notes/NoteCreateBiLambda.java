/*
 * Turns one stored target into a two-argument callback. The kind picks a create-screen action
 * (remove an image, prepare or remove a web link, submit a draft) or a recording-confirmed logger,
 * and that action gets the incoming pair. Kinds 0 to 3 need a NoteCreateActivity target; any other
 * kind casts the target to fg.s instead.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NoteCreateBiLambda implements Function2 {
    public final int kind;
    public final Object target;

    public NoteCreateBiLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.removeImage((NoteCreateActivity) this.target, (String) obj, (Function2) obj2);
            case 1:
                return NoteCreateActivity$onCreate$3$2.prepareWebLink((NoteCreateActivity) this.target, (String) obj, (Function2) obj2);
            case 2:
                return NoteCreateActivity$onCreate$3$2.removeWebLink((NoteCreateActivity) this.target, (NoteWebLink) obj, (Function2) obj2);
            case 3:
                // Here the second argument must be a Function3, not the Function2 that kinds 0 to
                // 2 expect.
                return NoteCreateActivity$onCreate$3$2.submitDraft((NoteCreateActivity) this.target, (NoteDraft) obj, (Function3) obj2);
            default:
                // The Integer stays boxed, so a null second argument reaches the logger unchanged.
                return NotePreviewScreenKt$NotePreviewScreen$2$2.logRecordingConfirmed((fg.s) this.target, (String) obj, (Integer) obj2);
        }
    }
}
