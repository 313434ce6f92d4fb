/*
 * Immutable counterpart of EventBatch, with the same context, events, sink and tag fixed at
 * construction. The events list is kept by reference, so later changes to it show through the
 * request.
 */
package app.transport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {
    public static final int DEFAULT = 0;
    public final EventContext context;
    public final List events;
    public final EventHolder sink;
    public final String tag;

    public LogRequest(EventContext context, List events, EventHolder sink, String tag) {
        this.context = context;
        this.events = events;
        this.sink = sink;
        this.tag = tag;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
