/*
 * Immutable Group pairing a label with the item list passed in, which is stored by reference, not
 * copied. toString renders it through TextDump.appendGroup.
 */
package text;

import app.monitor.ConfigHolder;

import java.util.List;

public final class NamedGroup implements Group {
    public final List items;
    public final String label;

    public NamedGroup(String label, List items) {
        this.label = label;
        this.items = items;
    }

    @Override // text.Group
    public List getItems() {
        return this.items;
    }

    @Override // text.Group
    public String name() {
        return this.label;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A fresh ConfigHolder built with 8 is created on every call, so rendering shares no state
        // between calls.
        TextDump.appendGroup(sb, new ConfigHolder(8), this);
        return sb.toString();
    }
}
