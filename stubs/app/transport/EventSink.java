// Stand-in for the event transport's storage sink that EventHolder wraps (no member of it is called).
// Nothing is sent from this machine.
package app.transport;

public final class EventSink {
}
