/*
 * Wraps one of three static share-status handlers as a no-argument function. Each handler receives
 * the same stored Function1 callback, and invoke returns the handler's result unchanged.
 */
package io.mirozo.app.home.filelist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileShareSheetAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function1 callback;

    public FileShareSheetAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FileShareBottomSheetKt$FileShareBottomSheet$2$3$3.setPublicStatus$lambda$0(this.callback);
            case 1:
                return FileShareBottomSheetKt$FileShareBottomSheet$2$3$3.setRestrictedStatus$lambda$0(this.callback);
            // Kinds other than 0 and 1 all fall through to the workspace handler.
            default:
                return FileShareBottomSheetKt$FileShareBottomSheet$2$3$3.setWorkspaceStatus$lambda$1(this.callback);
        }
    }
}
