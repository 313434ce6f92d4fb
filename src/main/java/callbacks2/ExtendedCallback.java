/*
 * Extends BaseCallback with a method that receives an ApmInstance event.
 */
package callbacks2;

import apm.ApmInstance;
import callbacks.BaseCallback;

public interface ExtendedCallback extends BaseCallback {
    void onEvent(ApmInstance apmInstance);
}
