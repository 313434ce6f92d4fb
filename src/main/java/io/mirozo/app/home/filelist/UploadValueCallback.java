/*
 * Passes each received value, cast to String, to FileShareWebActivity.scope$lambda1, and keeps no
 * state of its own.
 */
package io.mirozo.app.home.filelist;

import android.webkit.ValueCallback;

public final class UploadValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        FileShareWebActivity.scope$lambda1((String) value);
    }
}
