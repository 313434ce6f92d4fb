/*
 * Single-argument callback that pairs an incoming String with a captured Function3, index and
 * HeaderInput, and forwards all four to z or i in AddConnectorFragmentKt, returning that result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function3;
import callbacks.ValueCallback;

public final class HeaderEditHandler implements ValueCallback {

    public final int variant;
    public final Function3 callback;
    public final int index;
    public final HeaderInput input;

    public HeaderEditHandler(Function3 action3, int index, HeaderInput headerInput, int variant) {
        this.variant = variant;
        this.callback = action3;
        this.index = index;
        this.input = headerInput;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 uses z; any other value uses i with the same captured values.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.z(this.callback, this.index, this.input, (String) value);
            default:
                break;
        }
        return AddConnectorFragmentKt.i(this.callback, this.index, this.input, (String) value);
    }
}
