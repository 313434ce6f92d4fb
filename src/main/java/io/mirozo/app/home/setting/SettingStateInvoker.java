/*
 * Pairs a Compose integer state with a second mutable state and passes both to a tap-counting
 * helper when invoked. The state objects are held by reference, so repeated invokes act on the
 * same instances the constructor received.
 */
package io.mirozo.app.home.setting;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one of the tap-counting settings actions, selected by index.
 */
public final class SettingStateInvoker implements Function0 {
    public final int index;
    public final MutableIntState intState;
    public final MutableState state;

    public SettingStateInvoker(MutableIntState mutableIntState, MutableState mutableState, int index) {
        this.index = index;
        this.intState = mutableIntState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Index 0 drops through to countDeveloperOptionsTap below. Every other index takes the
        // default branch and calls countInhouseBuildTap.
        switch (this.index) {
            default: {
                return SettingFragment$onCreateView$1$1$1.countInhouseBuildTap((MutableIntState)this.intState, (MutableState)this.state);
            }
            case 0: 
        }
        return SettingFragment$onCreateView$1$1$1.countDeveloperOptionsTap((MutableIntState)this.intState, (MutableState)this.state);
    }
}
