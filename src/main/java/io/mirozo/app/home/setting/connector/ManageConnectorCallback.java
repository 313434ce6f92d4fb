/*
 * Zero-argument callback bound to one ManageConnectorFragment that calls one of three static
 * targets by variant and returns the result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function0;

public final class ManageConnectorCallback implements Function0 {

    public final int variant;
    public final ManageConnectorFragment fragment;

    public ManageConnectorCallback(ManageConnectorFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // 0 selects b, 1 selects f, and every other value, such as 2 or -1, selects c.
        if (variant == 0) {
            return ManageConnectorFragment$onCreateView$1$1.b(this.fragment);
        }
        if (variant == 1) {
            return ManageConnectorFragment$onCreateView$1$1.f(this.fragment);
        }
        return ManageConnectorFragment$onCreateView$1$1.c(this.fragment);
    }
}
