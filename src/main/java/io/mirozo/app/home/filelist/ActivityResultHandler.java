/*
 * Routes an activity result to one of several static handlers on FileShareWebActivity or
 * FileShareImagePreviewActivity, chosen by the kind fixed at construction. The stored activity and
 * the result are cast to the types each handler takes, so every kind must be paired with a
 * matching activity and result type.
 */
package io.mirozo.app.home.filelist;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    // Selects which lambda body onActivityResult() runs.
    public final int kind;
    public final ComponentActivity activity;

    public ActivityResultHandler(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            // Kinds 0 to 3 cast the activity to FileShareWebActivity and the result to Uri; they
            // map to lambda18, lambda20, lambda22 and then lambda16.
            case 0:
                FileShareWebActivity.initPlatformExport$lambda18((FileShareWebActivity) this.activity, (Uri) result);
                return;
            case 1:
                FileShareWebActivity.initPlatformExport$lambda20((FileShareWebActivity) this.activity, (Uri) result);
                return;
            case 2:
                FileShareWebActivity.initPlatformExport$lambda22((FileShareWebActivity) this.activity, (Uri) result);
                return;
            case 3:
                FileShareWebActivity.initPlatformExport$lambda16((FileShareWebActivity) this.activity, (Uri) result);
                return;
            // Any kind other than 0 to 3 expects a FileShareImagePreviewActivity and a Boolean
            // result, and a mismatch throws ClassCastException.
            default:
                FileShareImagePreviewActivity.initViewModel$lambda1((FileShareImagePreviewActivity) this.activity, (Boolean) result);
                return;
        }
    }
}
