/*
 * Wraps a stored callback in one of four SettingFragmentKt click helpers, so the helper decides
 * how the callback runs rather than the caller. invoke hands the delegate to the helper chosen by
 * the index and returns that helper's result.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a callback in one of the settings click helpers, selected by index.
 */
public final class SettingFragmentKtInvoker implements Function0 {
    public final int index;
    public final Function0 delegate;

    public SettingFragmentKtInvoker(Function0 actionCallback, int index) {
        this.index = index;
        this.delegate = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 2 select runClickAction, runClickActionAlt and runScreenClick. Any
        // other index, such as 3, falls to runSettingClick.
        switch (this.index) {
            case 0: {
                return SettingFragmentKt.runClickAction((Function0)this.delegate);
            }
            case 1: {
                return SettingFragmentKt.runClickActionAlt((Function0)this.delegate);
            }
            case 2: {
                return SettingFragmentKt.runScreenClick((Function0)this.delegate);
            }
            default: {
                return SettingFragmentKt.runSettingClick((Function0)this.delegate);
            }
        }
    }
}
