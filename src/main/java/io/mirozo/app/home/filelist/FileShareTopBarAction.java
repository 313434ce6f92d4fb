/*
 * A no-argument callback that carries a FileShareWebActivity, a title string and a MutableState,
 * and passes all three to the onExportPdf handler for variant 0, onExportDocx for variant 1, or
 * onDownloadFile otherwise.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class FileShareTopBarAction implements Function0 {
    public final String title;
    public final FileShareWebActivity activity;
    // Selects which lambda body this instance runs
    public final int variant;
    public final MutableState state;

    public FileShareTopBarAction(FileShareWebActivity fileShareWebActivity, String str, MutableState mutableState, int i) {
        this.variant = i;
        this.activity = fileShareWebActivity;
        this.title = str;
        this.state = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // All three handlers take the same arguments in the same order, so the variant alone picks
        // the action. Any value other than 0 or 1 reaches onDownloadFile.
        switch (this.variant) {
            case 0:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onExportPdf(this.activity, this.title, this.state);
            case 1:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onExportDocx(this.activity, this.title, this.state);
            default:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onDownloadFile(this.activity, this.title, this.state);
        }
    }
}
