/*
 * Bundles a flag and two Function0 actions with a variant number, and on invoke forwards all three
 * to one of four dialog handlers: the alert dialog, the long-transcribe bottom bar, a note card
 * dialog or the notes delete confirmation. The variant is final, so a given instance always calls
 * the same handler.
 */
package io.mirozo.app.common_ui.dialog;

import kotlin.jvm.functions.Function0;
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeBottomBarKt;
import io.mirozo.app.home.notes.NoteCardKt;
import io.mirozo.app.home.notes.NotesTabContentKt;

public final class DialogContentSwitch implements Function0 {
    public final int variant;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final boolean flag;

    /**
     * The constructor takes flag, primary, secondary and then variant, and every handler receives
     * the flag and the two actions in that same order.
     */
    public DialogContentSwitch(boolean flag, Function0 primaryAction, Function0 secondaryAction, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, 1 or 2 reaches the delete-confirmation handler.
        switch (this.variant) {
            case 0:
                return MiroZoAlertDialogKt.MiroZoAlertDialog$lambda$25$lambda$24(this.flag, this.primaryAction, this.secondaryAction);
            case 1:
                return LongTranscribeBottomBarKt.LongTranscribeBottomBar$lambda$19(this.flag, this.primaryAction, this.secondaryAction);
            case 2:
                return NoteCardKt.DialogContent$lambda$8(this.flag, this.primaryAction, this.secondaryAction);
            default:
                return NotesTabContentKt.DeleteConfirmDialog$lambda$19$lambda$18(this.flag, this.primaryAction, this.secondaryAction);
        }
    }
}
