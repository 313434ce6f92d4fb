// Stand-in for the event transport's context of a batch of logged events (EventBatch and LogRequest carry one;
// no member of it is read). Nothing is sent from this machine.
package app.transport;

public final class EventContext {
}
