/*
 * Wraps a stored Function0 so it can be called later. Kind 0 passes it to FileShareBottomSheet's
 * invokeDismiss and returns that result. Every other kind calls it directly and returns Unit,
 * discarding the callback's own return value.
 */
package io.mirozo.app.home.filelist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LambdaInvoker implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function0 callback;

    public LambdaInvoker(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FileShareBottomSheetKt$FileShareBottomSheet$2.invokeDismiss(this.callback);
            // Cases 1, 2 and 3 and the default all behave the same.
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
