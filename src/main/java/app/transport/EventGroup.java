/*
 * Immutable pairing of a group name with its event list; the list is kept as passed, not copied.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventGroup {
    public static final int DEFAULT = 0;
    public final String name;
    public final List events;

    public EventGroup(String name, List events) {
        this.name = name;
        this.events = events;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
