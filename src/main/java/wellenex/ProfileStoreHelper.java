/*
 * Returns the named AwBrowserContext obtained from TT_N.OOZ and wraps the call in a trace event
 * that is ended on both success and failure.
 */
package wellenex;

import TT_J.TT_N;

import org.chromium.android_webview.AwBrowserContext;
import org.chromium.base.TraceEvent;

public abstract class ProfileStoreHelper {
    public static AwBrowserContext getNamedContext(String name, boolean isTemporary) {
        TraceEvent trace = TraceEvent.c("WebView.ProfileStore.GET_NAMED_CONTEXT", null);
        AwBrowserContext context;
        try {
            context = (AwBrowserContext) TT_N.OOZ(0, name, isTemporary);
        } catch (Throwable e) {
            // On failure the trace is ended, errors from ending it are ignored, and the original
            // throwable is rethrown.
            if (trace != null) {
                try {
                    TraceEvent.a(0L, trace.b);
                } catch (Throwable suppressed) {
                }
            }
            throw e;
        }

        if (trace != null) {
            TraceEvent.a(0L, trace.b);
        }
        return context;
    }
}
