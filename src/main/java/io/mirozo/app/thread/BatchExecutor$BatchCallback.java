/*
 * Generic callback that receives a whole List of T items in one onExecute call.
 */
package io.mirozo.app.thread;

import java.util.List;

public interface BatchExecutor$BatchCallback<T> {
    void onExecute(List<T> list);
}
