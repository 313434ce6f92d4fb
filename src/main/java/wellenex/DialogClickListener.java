/*
 * Routes a dialog button click to one of three DialogActions handlers, chosen by the mode fixed
 * when the listener is built.
 */
package wellenex;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogActions target;

    public DialogClickListener(DialogActions actions, int i) {
        this.mode = i;
        this.target = actions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 goes to onFirstButton and mode 1 to onSecondButton. Any other value falls through
        // to onThirdButton. The dialog and the button index are forwarded unchanged.
        switch (this.mode) {
            case 0:
                this.target.onFirstButton(dialogInterface, i);
                return;
            case 1:
                this.target.onSecondButton(dialogInterface, i);
                return;
            default:
                this.target.onThirdButton(dialogInterface, i);
                return;
        }
    }
}
