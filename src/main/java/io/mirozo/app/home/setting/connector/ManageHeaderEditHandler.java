/*
 * Single-argument callback that combines an incoming String with a captured Function3, index and
 * EditHeaderInput, and passes them to q or p in ManageConnectorFragmentKt, returning the result.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function3;
import callbacks.ValueCallback;

public final class ManageHeaderEditHandler implements ValueCallback {

    public final int variant;
    public final Function3 callback;
    public final int index;
    public final EditHeaderInput input;

    public ManageHeaderEditHandler(Function3 action3, int index, EditHeaderInput editHeaderInput, int variant) {
        this.variant = variant;
        this.callback = action3;
        this.index = index;
        this.input = editHeaderInput;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 picks q and any other value picks p; the captured arguments are identical for
        // both.
        switch (this.variant) {
            case 0:
                return ManageConnectorFragmentKt.q(this.callback, this.index, this.input, (String) value);
            default:
                break;
        }
        return ManageConnectorFragmentKt.p(this.callback, this.index, this.input, (String) value);
    }
}
