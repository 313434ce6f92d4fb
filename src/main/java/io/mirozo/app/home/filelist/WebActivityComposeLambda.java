/*
 * Captures a FileShareWebActivity, a callback and change flags so that either the share web
 * content or its toolbar can be composed later. Kind 0 renders the content and any other kind
 * renders the toolbar. Both take the Composer and the second invoke argument cast to Integer, and
 * the callee's result is returned.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class WebActivityComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final FileShareWebActivity activity;
    public final Function0 callback;
    public final int changed;

    public WebActivityComposeLambda(FileShareWebActivity activity, Function0 callback, int changed, int kind) {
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
