/*
 * A WebViewRenderProcess that reaches an AwRenderProcess through a weak reference and ends it
 * through a native call.
 */
package wellenex;

import TT_J.TT_N;

import android.webkit.WebViewRenderProcess;

import java.util.WeakHashMap;

import org.chromium.android_webview.AwRenderProcess;

public final class RenderProcessHandle extends WebViewRenderProcess {
    public static final WeakHashMap processes = new WeakHashMap();
    public final java.lang.ref.WeakReference processRef;

    public RenderProcessHandle(AwRenderProcess awRenderProcess) {
        // Held weakly so this handle does not keep the render process object alive.
        this.processRef = new java.lang.ref.WeakReference(awRenderProcess);
    }

    public final boolean terminate() {
        AwRenderProcess awRenderProcess = (AwRenderProcess) this.processRef.get();
        if (awRenderProcess == null) {
            return false;
        }
        long nativeHandle = awRenderProcess.nativePtr;
        // Returns false without the native call when the process object is gone or its native
        // pointer is 0; otherwise it returns TT_N.ZJ's result.
        if (nativeHandle == 0) {
            return false;
        }
        if (!AssertionFlagsB.assertionsOff && nativeHandle == 0) {
            throw new AssertionError();
        }
        return TT_N.ZJ(5, nativeHandle);
    }
}
