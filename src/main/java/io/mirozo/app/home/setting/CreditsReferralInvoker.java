/*
 * Adapts a credits or referral action to Kotlin's no-argument function type. The constructor
 * stores the config, the fragment and an index. invoke then passes the config and fragment to
 * openCredits when the index is 0, and to openReferralPage for any other index.
 */
package io.mirozo.app.home.setting;

import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one of the credits and referral actions, selected by index.
 */
public final class CreditsReferralInvoker implements Function0 {
    public final int index;
    public final CreditsAndReferralConfig config;
    public final SettingFragment fragment;

    public CreditsReferralInvoker(CreditsAndReferralConfig creditsAndReferralConfig, SettingFragment settingFragment, int index) {
        this.index = index;
        this.config = creditsAndReferralConfig;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 is empty, so it drops out of the switch to the openCredits call below. Every
        // other index, including negative ones, takes the default branch and opens the referral
        // page.
        switch (this.index) {
            default: {
                return SettingFragment$onCreateView$1$1$1.openReferralPage((CreditsAndReferralConfig)this.config, (SettingFragment)this.fragment);
            }
            case 0: 
        }
        return SettingFragment$onCreateView$1$1$1.openCredits((CreditsAndReferralConfig)this.config, (SettingFragment)this.fragment);
    }
}
