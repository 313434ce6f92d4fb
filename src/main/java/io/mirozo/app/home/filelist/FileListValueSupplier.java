/*
 * A no-argument supplier that reads a value from its one stored object, whose type depends on the
 * variant: a FileListActivity for 0, a List for 1, and a DownloadState.Downloading for anything
 * else.
 */
package io.mirozo.app.home.filelist;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FileListValueSupplier implements Function0 {
    public final Object value;
    // Selects which lambda body this instance runs
    public final int variant;

    public FileListValueSupplier(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FileListActivity$onCreate$1.onCreate$2$14$lambda$6$lambda$1$lambda$0((FileListActivity) this.value);
            case 1:
                // Variant 1 boxes the list's size at each call, so an empty list gives 0 and later
                // changes to the list appear on the next invoke.
                return Integer.valueOf(((List) this.value).size());
            default:
                return ((DownloadState.Downloading) this.value).getProgress();
        }
    }
}
