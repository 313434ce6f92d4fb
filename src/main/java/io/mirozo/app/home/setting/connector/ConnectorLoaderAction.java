/*
 * Zero-argument wrapper around one ValueCallback that passes it to one of four static targets
 * picked by the variant and returns the result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function0;
import callbacks.ValueCallback;

public final class ConnectorLoaderAction implements Function0 {

    public final int variant;
    public final ValueCallback callback;

    public ConnectorLoaderAction(ValueCallback valueCallback, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // 0 and 1 go to AddConnectorFragmentKt, 2 goes to ManageConnectorFragmentKt.a, and any
        // other value, such as 3, goes to d.
        if (variant == 0) {
            return AddConnectorFragmentKt.a(this.callback);
        }
        if (variant == 1) {
            return AddConnectorFragmentKt.l(this.callback);
        }
        if (variant == 2) {
            return ManageConnectorFragmentKt.a(this.callback);
        }
        return ManageConnectorFragmentKt.d(this.callback);
    }
}
