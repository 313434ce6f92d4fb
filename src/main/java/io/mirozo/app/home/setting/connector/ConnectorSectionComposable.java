/*
 * Two-argument function whose payload changes meaning with the variant. Variant 0 treats it as a
 * String and calls B in AddConnectorFragmentKt, while any other variant treats it as an
 * McpOAuthWebActivity and calls its static q.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectorSectionComposable implements Function2 {

    public final int variant;
    /**
     * A payload of the wrong type for the variant fails with ClassCastException at invoke, not at
     * construction.
     */
    public final Object payload;
    public final Function0 action;
    public final int flags;

    public ConnectorSectionComposable(Object payload, Function0 actionCallback, int flags, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.action = actionCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.B((String) this.payload, this.action, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return McpOAuthWebActivity.q((McpOAuthWebActivity) this.payload, this.action, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
