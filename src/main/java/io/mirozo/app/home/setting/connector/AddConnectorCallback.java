/*
 * Zero-argument callback bound to one AddConnectorFragment; invoke calls one of two static
 * targets, chosen by the fixed variant, and returns that target's result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function0;

public final class AddConnectorCallback implements Function0 {

    public final int variant;
    public final AddConnectorFragment fragment;

    public AddConnectorCallback(AddConnectorFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects a; every other variant, such as 1 or -1, falls through to b.
        switch (this.variant) {
            case 0:
                return AddConnectorFragment$onCreateView$1$1.a(this.fragment);
            default:
                break;
        }
        return AddConnectorFragment$onCreateView$1$1.b(this.fragment);
    }
}
