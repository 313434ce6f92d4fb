/*
 * Pairs a Handler, whose messages go to a ViewDelayCallback for the given view, with a tick
 * runnable and three flags shared with those collaborators.
 */
package wellenex;

import android.os.Handler;
import android.view.View;

public final class ViewDelayHandler {
    public final HandlerTickRunnable callback = new HandlerTickRunnable(this);
    public final Handler handler;
    public boolean scheduled;
    public boolean visible;
    public boolean dirty;

    public ViewDelayHandler(View view) {
        this.handler = new Handler(new ViewDelayCallback(this, view));
    }
}
