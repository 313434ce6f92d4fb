/*
 * Runs navigation commands on the given looper's thread. Message 1 calls c() and message 2 calls
 * b() on the host's navigation controller, which is read when the message is handled rather than
 * when it is sent.
 */
package wellenex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.chromium.content_public.browser.NavigationController;


/** Handler for navigation-related messages. */
public final class NavigationHandler extends Handler {
    public final ContentsDelegateAdapter owner;

    public NavigationHandler(ContentsDelegateAdapter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        NavigationController controller = owner.host.navigationController;
        // A message that arrives while the host has no controller is dropped silently.
        if (controller == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                controller.c();
                break;
            case 2:
                controller.b();
                break;
            default:
                // Any other what value throws here, so senders must use only 1 or 2.
                throw new IllegalStateException(
                        "WebContentsDelegateAdapter: unhandled message " + msg.what);
        }
    }
}
