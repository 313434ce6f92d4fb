/*
 * Bundles a ContentCaptureSession with an AutofillId as two final fields, both set once by the
 * constructor, which takes the session first.
 */
package wellenex;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillCaptureHandle {
    public final AutofillId autofillId;
    public final ContentCaptureSession captureSession;

    public AutofillCaptureHandle(ContentCaptureSession captureSession, AutofillId autofillId) {
        this.captureSession = captureSession;
        this.autofillId = autofillId;
    }
}
