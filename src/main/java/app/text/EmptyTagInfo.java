/*
 * Group whose name and item list are both null, standing for no content.
 */
package app.text;

import java.util.List;

import text.Group;

public final class EmptyTagInfo implements Group {
    @Override // text.Group
    public final String name() {
        return null;
    }

    @Override // text.Group
    public final List getItems() {
        return null;
    }
}
