/*
 * Callback that forwards an update result, cast to Integer, to an AwComponentUpdateService
 * together with the long id it was built with.
 */
package norsatra;

import org.chromium.android_webview.nonembedded.AwComponentUpdateService;
import org.chromium.base.Callback;
import org.chromium.base.t;

public final class ComponentUpdateCallback implements Callback {
    public final long mComponentId;
    public final AwComponentUpdateService mService;

    public ComponentUpdateCallback(AwComponentUpdateService service, long componentId) {
        this.mService = service;
        this.mComponentId = componentId;
    }

    /**
     * a and b only hand this callback and the result to the matching static method on t.
     */
    @Override // org.chromium.base.Callback
    public final void a(Object result) {
        t.a(this, result);
    }

    @Override // org.chromium.base.Callback
    public final Runnable b(Object result) {
        return t.b(this, result);
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object result) {
        // A result that is not an Integer fails here with ClassCastException; null passes the cast
        // and reaches the service unchanged.
        Integer num = (Integer) result;
        this.mService.a(this.mComponentId, num);
    }
}
