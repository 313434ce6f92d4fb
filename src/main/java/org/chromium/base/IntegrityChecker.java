/*
 * Passes a library integrity check for the named library to WebViewSdkProxy and returns its
 * answer.
 */
package org.chromium.base;

import wellenex.WebViewSdkProxy;

public final class IntegrityChecker {
    public static boolean checkIntegrityForLib(String str) {
        return WebViewSdkProxy.checkIntegrityForLib(str);
    }
}
