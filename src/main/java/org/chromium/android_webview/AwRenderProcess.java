/*
 * Created empty by `create`, then given a native pointer through `setNative`, which this class
 * only stores.
 */
package org.chromium.android_webview;

import wellenex.CacheSettingsBase;

public final class AwRenderProcess extends CacheSettingsBase {
    public long nativePtr;

    public static AwRenderProcess create() {
        return new AwRenderProcess();
    }

    public AwRenderProcess() {
    }

    public final void setNative(long nativePtr) {
        this.nativePtr = nativePtr;
    }
}
