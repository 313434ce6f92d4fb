/*
 * Single-argument callback that passes a captured Function2, a captured index and an incoming
 * String to G in AddConnectorFragmentKt for variant 0, or to j in ManageConnectorFragmentKt
 * otherwise.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function2;
import callbacks.ValueCallback;

public final class ParamEditHandler implements ValueCallback {

    public final int variant;
    public final Function2 content;
    public final int index;

    /**
     * The constructor takes index first and the Function2 last, which is not the order invoke
     * passes them in.
     */
    public ParamEditHandler(int index, int variant, Function2 action2) {
        this.variant = variant;
        this.content = action2;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.G(this.content, this.index, (String) value);
            default:
                break;
        }
        return ManageConnectorFragmentKt.j(this.content, this.index, (String) value);
    }
}
