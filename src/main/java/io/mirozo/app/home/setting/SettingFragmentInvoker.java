/*
 * Binds a fragment and a string key to one of two copy actions behind the Function0 interface.
 * invoke passes both to copyDeviceId when the index is 0, and to copyUserId otherwise.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one of the id-copying settings actions, selected by index.
 */
public final class SettingFragmentInvoker implements Function0 {
    public final int index;
    public final SettingFragment fragment;
    public final String key;

    public SettingFragmentInvoker(SettingFragment fragment, String key, int index) {
        this.index = index;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Case 0 is empty and drops out of the switch to the copyDeviceId call. All other indexes
        // take the default branch.
        switch (this.index) {
            default: {
                return SettingFragment$onCreateView$1$1$1.copyUserId((SettingFragment)this.fragment, (String)this.key);
            }
            case 0: 
        }
        return SettingFragment$onCreateView$1$1$1.copyDeviceId((SettingFragment)this.fragment, (String)this.key);
    }
}
