/*
 * Mutable holder for events plus their context, sink and tag, all of which start null.
 */
package app.transport;

import java.util.ArrayList;

public final class EventBatch {
    public ArrayList events;
    public EventContext context = null;
    public EventHolder sink = null;
    public String tag = null;
}
