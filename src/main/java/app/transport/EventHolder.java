/*
 * Wraps one EventSink as the target that batches and log requests refer to.
 */
package app.transport;

public final class EventHolder {
    public final EventSink target;

    public EventHolder(EventSink eventSink) {
        this.target = eventSink;
    }
}
