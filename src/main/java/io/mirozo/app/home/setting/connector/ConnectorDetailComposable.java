/*
 * Two-argument function that stores a title, a subtitle, a list, an enabled flag, a dismiss
 * Function0, a confirm ValueCallback, a content Function3 and an int flag value. On invoke it
 * passes all of them, plus the Composer and changed Integer, to w in AddConnectorFragmentKt for
 * variant 0, or to v in ManageConnectorFragmentKt for any other variant.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import callbacks.ValueCallback;

import java.util.List;

public final class ConnectorDetailComposable implements Function2 {

    public final int variant;
    public final String title;
    public final String subtitle;
    /**
     * The list reference is stored as given, so later changes its owner makes to that list are
     * seen by the target on later calls.
     */
    public final List items;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final ValueCallback onConfirm;
    public final Function3 content;
    public final int flags;

    public ConnectorDetailComposable(String title, String subtitle, List items, boolean enabled, Function0 onDismiss, ValueCallback onConfirm, Function3 content, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.w(this.title, this.subtitle, this.items, this.enabled, this.onDismiss, this.onConfirm, this.content, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return ManageConnectorFragmentKt.v(this.title, this.subtitle, this.items, this.enabled, this.onDismiss, this.onConfirm, this.content, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
