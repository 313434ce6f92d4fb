package io.mirozo.app.home.setting;

import callbacks.ActionCallback;

/**
 * Wraps a callback in one of the settings click helpers, selected by index.
 */
public final class SettingFragmentKtInvoker implements ActionCallback {
    public final int index;
    public final ActionCallback delegate;

    public SettingFragmentKtInvoker(ActionCallback actionCallback, int index) {
        this.index = index;
        this.delegate = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Indices 0, 1 and 2 pick the three named helpers; every other value falls through to
        // runSettingClick. The delegate is passed through unchanged to whichever helper runs.
        switch (this.index) {
            case 0: {
                return SettingFragmentKt.runClickAction((ActionCallback)this.delegate);
            }
            case 1: {
                return SettingFragmentKt.runClickActionAlt((ActionCallback)this.delegate);
            }
            case 2: {
                return SettingFragmentKt.runScreenClick((ActionCallback)this.delegate);
            }
            default: {
                return SettingFragmentKt.runSettingClick((ActionCallback)this.delegate);
            }
        }
    }
}
