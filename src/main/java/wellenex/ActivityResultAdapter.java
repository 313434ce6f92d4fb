/*
 * Receives an activity result through a(int, Intent), packs the result code and intent into one
 * Pair, and passes that Pair to the stored callback's b method.
 */
package wellenex;

import android.content.Intent;
import android.util.Pair;

public final class ActivityResultAdapter implements org.chromium.ui.base.i {
    public final org.chromium.components.webauthn.d_2 callback;

    public ActivityResultAdapter(org.chromium.components.webauthn.d_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(int resultCode, Intent data) {
        Pair pair = new Pair<>(resultCode, data);
        callback.b(pair);
    }
}
