/*
 * Declares the operations callers perform on an Android content capture session: creating child
 * sessions, virtual view ids and view structures, reporting views that appear or disappear and
 * text changes, and setting context, flushing and closing. Every operation takes the session as an
 * argument, so the bridge holds no session state of its own. Callers reach the operations through
 * one lazily created shared instance returned by getInstance.
 */
package wellenex;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureBridge {
    public static ContentCaptureBridgeImpl instance;

    /**
     * Builds a ContentCaptureBridgeImpl on the first call and returns that same object on every
     * later call.
     */
    public static ContentCaptureBridge getInstance() {
        if (instance == null) {
            instance = new ContentCaptureBridgeImpl();
        }
        return instance;
    }

    public abstract AutofillId createVirtualViewId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j);

    public abstract ContentCaptureSession createChildSession(ContentCaptureSession contentCaptureSession, String str, String str2);

    public abstract ViewStructure createViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j);

    public abstract void close(ContentCaptureSession contentCaptureSession);

    public abstract void flush(ContentCaptureSession contentCaptureSession);

    public abstract void notifyViewAppeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId);

    public abstract void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] jArr);

    public abstract void provideViewStructure(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure);

    public abstract void setContentCaptureContext(ContentCaptureSession contentCaptureSession, String str);

    public abstract void setText(ContentCaptureSession contentCaptureSession, AutofillId autofillId, String str);
}
