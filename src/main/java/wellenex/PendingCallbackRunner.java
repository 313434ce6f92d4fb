/*
 * On the UI thread, records a result in the shared ResultState and delivers it to each pending
 * callback. Entries without a callback keep the result with hasResult set; delivered entries have
 * their callback and flag cleared.
 */
package wellenex;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ThreadUtils;

public final class PendingCallbackRunner {
   public final ResultState state;

   public PendingCallbackRunner(ResultState state) {
      this.state = state;
   }

   public final void runPending(CallbackResult result) {
      ThreadUtils.assertOnUiThread();
      ResultState currentState = this.state;
      // The state is marked complete before any callback runs, so a callback that reads it already
      // sees the result.
      currentState.completed = true;
      currentState.result = result;
      // Iterating over a copy keeps callbacks that add or remove pending entries from disturbing
      // this loop.
      Iterator iterator = (new ArrayList(this.state.pendingCallbacks)).iterator();

      while(iterator.hasNext()) {
         PendingCallback pending = (PendingCallback)iterator.next();
         pending.result = result;
         pending.hasResult = true;
         ResultCallback callback = pending.callback;
         if (callback != null) {
            callback.onResult(result);
            pending.callback = null;
            pending.hasResult = false;
         }
      }

   }
}
