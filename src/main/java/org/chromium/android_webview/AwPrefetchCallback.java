/*
 * Callback with one method for an exception and one for a result code with a `Bundle`.
 */
package org.chromium.android_webview;

import android.os.Bundle;

public interface AwPrefetchCallback {
    void onPrefetchError(Exception aException);

    void onPrefetchResult(int aResultCode, Bundle aResultData);
}
