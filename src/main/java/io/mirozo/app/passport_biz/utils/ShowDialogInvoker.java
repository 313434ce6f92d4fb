/*
 * Function0 holding DialogOptions and a $r8$classId selector. Each invoke passes the stored
 * options to one of two showDialog compose-view lambdas and returns that lambda's result.
 */
package io.mirozo.app.passport_biz.utils;

import kotlin.jvm.functions.Function0;

public final class ShowDialogInvoker implements Function0 {
    public final int $r8$classId;
    public final DialogOptions options;

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // 0 selects lambda$0; every other value, not only 1, selects lambda$1.
        switch (this.$r8$classId) {
            case 0:
                return ShowDialogUtilKt$showDialog$composeView$1$1.invokeWithOneParameter$lambda$0$invoker(this.options);
            default:
                return ShowDialogUtilKt$showDialog$composeView$1$1.invokeWithOneParameter$lambda$1$invoker(this.options);
        }
    }

    public ShowDialogInvoker(DialogOptions dialogOptions, int i) {
        this.$r8$classId = i;
        this.options = dialogOptions;
    }
}
