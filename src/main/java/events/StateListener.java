package events;

/** Listener that io.bytes keeps for state changes; set by whoever observes them. */
public interface StateListener {
}
