/*
 * Stateless zero-argument callback that returns whatever
 * TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3.emptyAction returns.
 */
package io.mirozo.app.home.components;

import kotlin.jvm.functions.Function0;

public final class ConstantAction implements Function0 {
    @Override
    public final Object invoke() {
        return TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3.emptyAction();
    }
}
