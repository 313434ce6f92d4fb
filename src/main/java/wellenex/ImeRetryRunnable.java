/*
 * Tries to show the input method for the focus owner's target. Each time that fails, it reposts a
 * copy of itself on the view's handler with one fewer retry.
 */
package wellenex;

import android.os.Handler;
import android.view.View;

public final class ImeRetryRunnable implements Runnable {
    public final View view;
    public final ImeShowRequest callback;
    public final int retries;
    public final FocusOwner owner;

    public ImeRetryRunnable(FocusOwner focusOwner, View view, ImeShowRequest request, int i) {
        this.view = view;
        this.callback = request;
        this.retries = i;
        this.owner = focusOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FocusOwner focusOwner = this.owner;
        View view = this.view;
        ImeShowRequest request = this.callback;
        int i = this.retries;
        // On failure with retries left, a fresh runnable with retries minus one is posted.
        // Starting from 3 allows up to four attempts in total. A view with no handler, as when it
        // is not attached to a window, ends the retries without logging.
        if (!focusOwner.imeController.tryShowInput(focusOwner.target)) {
            if (i > 0) {
                int i2 = i - 1;
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.post(new ImeRetryRunnable(focusOwner, view, request, i2));
                    return;
                }
                return;
            }
            // Once retries reach 0, the request is checked on the UI thread. A log entry is
            // written only if the request was not already handled.
            request.getClass();
            ThreadAsserts.assertOnUiThread();
            if (request.handled) {
                return;
            }
            Log2.log("Ime");
        }
    }
}
