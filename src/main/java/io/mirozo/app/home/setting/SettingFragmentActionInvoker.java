/*
 * Maps an integer index to one settings-screen action, so a single Function0 class can serve many
 * click handlers. invoke forwards the stored fragment to the static helper that matches the index
 * and returns that helper's result. Both fields are final, so each instance runs the same action
 * every time it is invoked.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one of the settings screen's fragment actions, selected by index.
 */
public final class SettingFragmentActionInvoker implements Function0 {
    /**
     * Selects the action. Values 0 to 11 pick the named helpers in case order. Any other value,
     * for example 12 or -1, reaches the default branch and opens Discord.
     */
    public final int index;
    public final SettingFragment fragment;

    public SettingFragmentActionInvoker(SettingFragment settingFragment, int index) {
        this.index = index;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke() {
        // The index has no bounds check, so an out-of-range index raises no error and runs the
        // default action instead.
        switch (this.index) {
            case 0: {
                return SettingFragment$onCreateView$1$1$1.openAccountSettings(this.fragment);
            }
            case 1: {
                return SettingFragment$onCreateView$1$1$1.openLanguageSettings(this.fragment);
            }
            case 2: {
                return SettingFragment$onCreateView$1$1$1.openAudioRecovery(this.fragment);
            }
            case 3: {
                return SettingFragment$onCreateView$1$1$1.openFeedback(this.fragment);
            }
            case 4: {
                return SettingFragment$onCreateView$1$1$1.openPrivacyPolicy(this.fragment);
            }
            case 5: {
                return SettingFragment$onCreateView$1$1$1.openTermsOfService(this.fragment);
            }
            case 6: {
                return SettingFragment$onCreateView$1$1$1.openAboutPage(this.fragment);
            }
            case 7: {
                return SettingFragment$onCreateView$1$1$1.checkForUpdates(this.fragment);
            }
            case 8: {
                return SettingFragment$onCreateView$1$1$1.clearCache(this.fragment);
            }
            case 9: {
                return SettingFragment$onCreateView$1$1$1.showLogoutDialog(this.fragment);
            }
            case 10: {
                return SettingFragment$onCreateView$1$1$1.showDeleteAccountDialog(this.fragment);
            }
            case 11: {
                return SettingFragment$onCreateView$1$1$1.navigateBack(this.fragment);
            }
            default: {
                return SettingFragment$onCreateView$1$1$1.openDiscord(this.fragment);
            }
        }
    }
}
