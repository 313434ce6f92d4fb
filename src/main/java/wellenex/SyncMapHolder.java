/*
 * Holds one synchronized HashMap view; iterating it still needs a lock on map.
 */
package wellenex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyncMapHolder {
    public final Map map = Collections.synchronizedMap(new HashMap<Object, Object>());
}
