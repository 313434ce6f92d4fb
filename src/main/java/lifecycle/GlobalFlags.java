/*
 * Holds one static AtomicBoolean, initially false, reachable both directly and through getFlag.
 */
package lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GlobalFlags {

    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public static AtomicBoolean getFlag() {
        return flag;
    }
}
