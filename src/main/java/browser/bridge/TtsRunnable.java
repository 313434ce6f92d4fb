/*
 * Runnable that, when run, passes its stored utterance id to one of three methods on the
 * TtsPlatformImpl owner, chosen by the kind given at construction.
 */
package browser.bridge;

import org.chromium.content.browser.TtsPlatformImpl;

public final class TtsRunnable implements Runnable {
    public final int mKind;
    public final TtsPlatformImpl mOwner;
    public final String mUtteranceId;

    public TtsRunnable(TtsPlatformImpl owner, String utteranceId, int kind) {
        this.mKind = kind;
        this.mOwner = owner;
        this.mUtteranceId = utteranceId;
    }

    @Override
    public final void run() {
        // Kind 0 calls c, kind 1 calls a, and every other kind calls b, each with the same
        // utterance id.
        switch (this.mKind) {
            case 0:
                this.mOwner.c(this.mUtteranceId);
                return;
            case 1:
                this.mOwner.a(this.mUtteranceId);
                return;
            default:
                this.mOwner.b(this.mUtteranceId);
                return;
        }
    }
}
