/*
 * Text-to-speech init listener that forwards the init status to one of two methods on the owner,
 * chosen by the kind given at construction.
 */
package browser.bridge;

import android.speech.tts.TextToSpeech;

import org.chromium.content.browser.v;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int mKind;
    public final v mOwner;

    public TtsInitListener(v owner, int kind) {
        this.mKind = kind;
        this.mOwner = owner;
    }

    @Override
    public final void onInit(int status) {
        // Kind 0 passes the status to b(); any other kind passes it to a().
        switch (this.mKind) {
            case 0:
                this.mOwner.b(status);
                return;
            default:
                this.mOwner.a(status);
                return;
        }
    }
}
