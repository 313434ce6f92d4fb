/*
 * Registry that fans one callback out to every registered observer: broadcast wraps the callback
 * in a single ObserverEvent that carries a snapshot set of the current observers, then passes that
 * same event to each observer in the map.
 */
package wellenex;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public final class ObserverRegistry implements Observer2 {

    public static ObserverRegistry instance;
    static final boolean $assertionsOff;

    public final HashMap observers = new HashMap();

    static {
        $assertionsOff = true;
    }

    @Override
    public final void broadcast(ObserverCallback callback) {
        // The HashSet copy means observers added or removed during delivery do not change the set
        // that the event carries.
        ObserverEvent event = new ObserverEvent(this, new HashSet(this.observers.values()), callback);
        for (Observer2 observer : (Collection<Observer2>) this.observers.values()) {
            observer.broadcast(event);
        }
    }

}
