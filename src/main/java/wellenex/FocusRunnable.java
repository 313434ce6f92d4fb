/*
 * When run, it marks the owner's window as focused, gives focus to the held view through the
 * owner's focusManager, then posts a FocusTask wrapping this runnable to UiHandler.handler.
 */
package wellenex;

import android.view.View;

public final class FocusRunnable implements Runnable {

    public final View view;

    public final FocusOwner owner;


    public FocusRunnable(FocusOwner owner, View view) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.window.onWindowFocusChanged(true);
        this.owner.focusManager.focus(this.view);
        UiHandler.handler.post(new FocusTask(this));
    }
}
