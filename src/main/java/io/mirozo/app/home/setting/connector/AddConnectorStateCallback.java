/*
 * Zero-argument callback holding an AddConnectorFragment and a MutableState; invoke passes both,
 * in that order, to one of two static targets chosen by the fixed variant and returns its result.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AddConnectorStateCallback implements Function0 {

    public final int variant;
    public final AddConnectorFragment fragment;
    public final MutableState state;

    public AddConnectorStateCallback(AddConnectorFragment fragment, MutableState mutableState, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes to e and any other value to g, with the same fragment and state in both
        // cases.
        switch (this.variant) {
            case 0:
                return AddConnectorFragment$onCreateView$1$1.e(this.fragment, this.state);
            default:
                break;
        }
        return AddConnectorFragment$onCreateView$1$1.g(this.fragment, this.state);
    }
}
