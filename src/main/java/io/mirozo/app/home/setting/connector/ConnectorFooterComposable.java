/*
 * Two-argument function that keeps a list, a Function0 and an int flag value. Given a Composer and
 * a changed Integer, it calls k or r, both in AddConnectorFragmentKt, with identical arguments.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ConnectorFooterComposable implements Function2 {

    public final int variant;
    public final List items;
    public final Function0 action;
    public final int flags;

    public ConnectorFooterComposable(List items, Function0 actionCallback, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.action = actionCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Only variant 0 reaches k; every other value, such as 1, goes to r.
        if (variant == 0) {
            return AddConnectorFragmentKt.k(this.items, this.action, this.flags, composer, changed);
        }
        return AddConnectorFragmentKt.r(this.items, this.action, this.flags, composer, changed);
    }
}
