/*
 * Defers a call on a d_2 object to whoever runs this Runnable, with the int fixed at construction
 * choosing which of its two no-argument methods runs.
 */
package evsatia;

import org.chromium.device.bluetooth.d_2;

public final class ActionRunnable implements Runnable{
    public final int mArgument;
    public final d_2 mOwner;

    public ActionRunnable(d_2 owner, int argument) {
        this.mArgument = argument;
        this.mOwner = owner;
    }

    @Override
    public final void run() {
        // Only 0 selects a(); every other value, negative ones included, falls through to b().
        switch (mArgument) {
            case 0:
                mOwner.a();
                break;
            default:
                mOwner.b();
                break;
        }
    }
}
