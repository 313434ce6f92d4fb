/*
 * Function0 with no state; each invoke returns the result of
 * invokeWithOneParameter$lambda$2$invoker from the showDialog compose view.
 */
package io.mirozo.app.passport_biz.utils;

import kotlin.jvm.functions.Function0;

public final class DialogUnitInvoker implements Function0 {
    @Override // callbacks.ActionCallback
    public final Object invoke() {
        return ShowDialogUtilKt$showDialog$composeView$1$1.invokeWithOneParameter$lambda$2$invoker();
    }
}
