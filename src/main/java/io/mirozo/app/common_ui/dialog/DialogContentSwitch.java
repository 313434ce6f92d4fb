package io.mirozo.app.common_ui.dialog;

import callbacks.ActionCallback;
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeBottomBarKt;
import io.mirozo.app.home.notes.NoteCardKt;
import io.mirozo.app.home.notes.NotesTabContentKt;

/**
 * Routes a dialog's flag and two actions to one of four dialog lambdas chosen by variant; all
 * three captured values are passed in the same order to each.
 */
public final class DialogContentSwitch implements ActionCallback {
    public final int variant;
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;
    public final boolean flag;

    public DialogContentSwitch(boolean flag, ActionCallback primaryAction, ActionCallback secondaryAction, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MiroZoAlertDialogKt.MiroZoAlertDialog$lambda$25$lambda$24(this.flag, this.primaryAction, this.secondaryAction);
            case 1:
                return LongTranscribeBottomBarKt.LongTranscribeBottomBar$lambda$19(this.flag, this.primaryAction, this.secondaryAction);
            case 2:
                return NoteCardKt.DialogContent$lambda$8(this.flag, this.primaryAction, this.secondaryAction);
            // Any variant other than 0, 1 or 2 ends up here, so an unknown value silently opens
            // the delete-confirm path.
            default:
                return NotesTabContentKt.DeleteConfirmDialog$lambda$19$lambda$18(this.flag, this.primaryAction, this.secondaryAction);
        }
    }
}
