/*
 * Repeats every 100 ms while the owning ViewDelayHandler is visible. Each tick sends message 1,
 * unless dirty was set, which only clears the flag and skips that one send.
 */
package wellenex;

import android.os.Message;

/** Enqueued onto the provided Handler each time the timer ticks. */
public final class HandlerTickRunnable implements Runnable {
    public final ViewDelayHandler owner;

    public HandlerTickRunnable(ViewDelayHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewDelayHandler owner = this.owner;
        if (!owner.dirty) {
            Message msg = owner.handler.obtainMessage(1);
            this.owner.handler.sendMessage(msg);
        } else {
            owner.dirty = false;
        }
        ViewDelayHandler ownerAgain = this.owner;
        // Once the owner is not visible, the loop stops.
        if (ownerAgain.visible) {
            ownerAgain.handler.postDelayed(this, 100L);
        }
    }
}
