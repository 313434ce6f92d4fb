/*
 * A no-argument callback over one MutableState: variant 0 passes it to a TopBar lambda, and any
 * other variant sets it to true.
 */
package io.mirozo.app.home.filelist;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FileShareStateAction implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final MutableState visibleState;

    public FileShareStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.visibleState = mutableState;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$6(this.visibleState);
            default:
                // TRUE is written without reading the old value, so repeated invokes leave the
                // state true.
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
