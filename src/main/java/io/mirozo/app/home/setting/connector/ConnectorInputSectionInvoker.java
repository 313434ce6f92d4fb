/*
 * invoke() passes the same callback and index to a handler chosen by the selector. Cases 0 and 1
 * remove an argument or a header in the add-connector sections. Cases 2 and 3 do the same in the
 * manage-connector edit sections. Any other value runs the tab row action.
 */
package io.mirozo.app.home.setting.connector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several input-section callbacks for a list index, chosen by switching_field.
public final class ConnectorInputSectionInvoker implements Function0 {
    public final int switching_field;
    public final Function1 callback;
    public final int index;

    public ConnectorInputSectionInvoker(int index, int selector, Function1 callback) {
        this.switching_field = selector;
        this.callback = callback;
        this.index = index;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Values outside 0 to 3 fall through to the default case. For example, selector 7 runs
        // connectorTabRowAction with the stored index.
        switch (this.switching_field) {
            case 0:
                return AddConnectorFragmentKt$ArgumentInputSection$1$2$2.removeArgument(this.callback, this.index);
            case 1:
                return AddConnectorFragmentKt$KeyValueInputSection$1$2$1$3.removeHeader(this.callback, this.index);
            case 2:
                return ManageConnectorFragmentKt$EditArgumentInputSection$1$2$2.invokeOnRemoveArg(this.callback, this.index);
            case 3:
                return ManageConnectorFragmentKt$EditKeyValueInputSection$1$2$1$3.invokeOnRemoveHeader(this.callback, this.index);
            default:
                return AddConnectorFragmentKt.connectorTabRowAction(this.callback, this.index);
        }
    }
}
