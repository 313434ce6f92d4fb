/*
 * Holds a native pointer given at creation; `destroy` zeroes it, and nothing in this class reads
 * it.
 */
package org.chromium.android_webview;

public final class AwPreconnector {
    public long nativePtr;

    public static AwPreconnector create(long nativePtr) {
        return new AwPreconnector(nativePtr);
    }

    public AwPreconnector(long nativeAwPreconnector) {
        this.nativePtr = nativeAwPreconnector;
    }

    public final void destroy() {
        this.nativePtr = 0;
    }
}
