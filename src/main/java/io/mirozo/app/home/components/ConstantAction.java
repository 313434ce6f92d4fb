package io.mirozo.app.home.components;

import callbacks.ActionCallback;

/**
 * Stateless callback; every call returns whatever emptyAction returns.
 */
public final class ConstantAction implements ActionCallback {
    @Override
    public final Object invoke() {
        return TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3.emptyAction();
    }
}
