/*
 * Two-argument function that captures a list, an expanded flag, a header Function0, a selection
 * ValueCallback, a content Function2 and an int flag value. On invoke it sends them, with the
 * Composer and changed Integer, to p in AddConnectorFragmentKt for variant 0, or to m in
 * ManageConnectorFragmentKt otherwise.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import callbacks.ValueCallback;

import java.util.List;

public final class ConnectorPanelComposable implements Function2 {

    public final int variant;
    public final List items;
    /**
     * expanded is final, so a different value needs a new instance rather than an update to this
     * one.
     */
    public final boolean expanded;
    public final Function0 onHeader;
    public final ValueCallback onSelect;
    public final Function2 content;
    public final int flags;

    public ConnectorPanelComposable(List items, boolean expanded, Function0 onHeader, ValueCallback onSelect, Function2 content, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.expanded = expanded;
        this.onHeader = onHeader;
        this.onSelect = onSelect;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.p(this.items, this.expanded, this.onHeader, this.onSelect, this.content, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return ManageConnectorFragmentKt.m(this.items, this.expanded, this.onHeader, this.onSelect, this.content, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
