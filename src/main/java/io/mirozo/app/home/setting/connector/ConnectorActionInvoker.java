/*
 * Zero-argument wrapper around a single Function0; invoke hands that Function0 to one of ten
 * static targets chosen by the variant, four in AddConnectorFragmentKt and six in
 * ManageConnectorFragmentKt, and returns the result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function0;

public final class ConnectorActionInvoker implements Function0 {

    public final int variant;
    public final Function0 action;

    public ConnectorActionInvoker(Function0 actionCallback, int variant) {
        this.variant = variant;
        this.action = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 reach AddConnectorFragmentKt, and 4 to 8 reach
        // ManageConnectorFragmentKt.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.s(this.action);
            case 1:
                return AddConnectorFragmentKt.m(this.action);
            case 2:
                return AddConnectorFragmentKt.F(this.action);
            case 3:
                return AddConnectorFragmentKt.e(this.action);
            case 4:
                return ManageConnectorFragmentKt.b(this.action);
            case 5:
                return ManageConnectorFragmentKt.t(this.action);
            case 6:
                return ManageConnectorFragmentKt.x(this.action);
            case 7:
                return ManageConnectorFragmentKt.g(this.action);
            case 8:
                return ManageConnectorFragmentKt.w(this.action);
            default:
                break;
        }
        // Any variant outside 0 to 8, for example 9 or a negative value, lands here on r.
        return ManageConnectorFragmentKt.r(this.action);
    }
}
