/*
 * Base class holding a BridgeContext that subclasses use to send named events and invoke by name,
 * with lookups delegated to that context.
 */
package wellenex;

import android.os.Bundle;

public abstract class BridgeHandler {
    public BridgeContext bridge;

    public BridgeHandler(BridgeContext bridge) {
        this.bridge = bridge;
    }

    /**
     * Returns null while no context is set.
     */
    public final Object queryBridge(String name) {
        BridgeContext current = this.bridge;
        if (current != null) {
            return current.query(name);
        }
        return null;
    }

    public abstract boolean sendEvent(String name, Bundle bundle);

    public abstract Object invoke(String name);
}
