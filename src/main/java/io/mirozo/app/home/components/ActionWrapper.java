/*
 * Zero-argument callback holding one Function0 and a variant number. Variant 0 hands the callback
 * to OnboardingDialogKt$OnboardingDialog$2$1.invokeDismiss and returns that result; any other
 * variant invokes the callback itself and returns Unit.
 */
package io.mirozo.app.home.components;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final int variant;
    public final Function0 $onDismiss$iv;

    public ActionWrapper(Function0 actionCallback, int i) {
        this.variant = i;
        this.$onDismiss$iv = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return OnboardingDialogKt$OnboardingDialog$2$1.invokeDismiss(this.$onDismiss$iv);
            default:
                this.$onDismiss$iv.invoke();
                return Unit.INSTANCE;
        }
    }
}
