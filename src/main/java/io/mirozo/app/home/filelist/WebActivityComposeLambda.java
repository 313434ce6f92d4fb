package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import callbacks.Action2;
import callbacks.ActionCallback;

/**
 * Kind 0 draws the share web content and any other kind draws the toolbar. Both get the activity,
 * the callback and the stored changed value.
 */
public final class WebActivityComposeLambda implements Action2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final FileShareWebActivity activity;
    public final ActionCallback callback;
    public final int changed;

    public WebActivityComposeLambda(FileShareWebActivity activity, ActionCallback callback, int changed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                return FileShareWebActivity.ShareWebContent(this.activity, this.callback, this.changed, (Composer) composer, (Integer) changedFlags);
            default:
                return FileShareWebActivity.ShareWebToolbar(this.activity, this.callback, this.changed, (Composer) composer, (Integer) changedFlags);
        }
    }
}
