/*
 * Zero-argument callback that passes a stored Function0 and a stored boolean to a static handler
 * in TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3 and returns its result. Variant 0 uses
 * notificationTipClick, and any other variant uses anotherTimeClick.
 */
package io.mirozo.app.home.components;

import kotlin.jvm.functions.Function0;

public final class BooleanActionLambda implements Function0 {
    public final int variant;
    public final Function0 $cancelConfirm$iv;
    public final boolean $clipboardDontShowAgainChecked$iv;

    /**
     * The boolean is captured once here, so every invoke passes the value given at construction,
     * not a later one.
     */
    public BooleanActionLambda(int i, Function0 actionCallback, boolean z) {
        this.variant = i;
        this.$clipboardDontShowAgainChecked$iv = z;
        this.$cancelConfirm$iv = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3.notificationTipClick(this.$cancelConfirm$iv, this.$clipboardDontShowAgainChecked$iv);
            default:
                return TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2$4$3.anotherTimeClick(this.$cancelConfirm$iv, this.$clipboardDontShowAgainChecked$iv);
        }
    }
}
