/*
 * Cancellation receiver that passes a job's cancellation on to its owning ContinuationDelegate.
 * For a reusable delegate, it first loops over the shared state field using compare-and-set. A
 * CLAIMED state is swapped for the job's CancellationException, and the method then returns
 * without cancelling. A Throwable state also returns at once. Any other state is cleared to null
 * before cancel runs. After cancelling, a non-reusable delegate is also detached from its child.
 */
package wellenex;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancelHandler extends ThrowableReceiver {
   public final ContinuationDelegate owner;

   public CancelHandler(ContinuationDelegate owner) {
      this.owner = owner;
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final void onCancel(Throwable cause) {
      ContinuationDelegate continuation = this.owner;
      JobHandle job = getJob();
      // The exception passed on comes from the job, not from the cause argument.
      CancellationException cancellationException = job.getCancellationException();
      if (continuation.isReusable()) {
         ReusableContinuation reusable = (ReusableContinuation)continuation.delegate;
         AtomicReferenceFieldUpdater stateUpdater = ReusableContinuation.STATE_UPDATER;
         retry:
         while (true) {
            Object state = stateUpdater.get(reusable);
            PendingValue claimed = ContinuationMarkers.CLAIMED;
            if (ObjectUtils.areEqual(state, claimed)) {
               // Hand the cancellation to the claimed continuation.
               AtomicReferenceFieldUpdater claimedUpdater = ReusableContinuation.STATE_UPDATER;
               do {
                  if (claimedUpdater.compareAndSet(reusable, claimed, cancellationException)) {
                     return;
                  }
               } while (claimedUpdater.get(reusable) == claimed);
               continue;
            }
            if (state instanceof Throwable) {
               return;
            }
            AtomicReferenceFieldUpdater clearUpdater = ReusableContinuation.STATE_UPDATER;
            do {
               if (clearUpdater.compareAndSet(reusable, state, null)) {
                  break retry;
               }
            } while (clearUpdater.get(reusable) == state);
         }
      }
      continuation.cancel(cancellationException);
      if (!continuation.isReusable()) {
         continuation.detachChild();
      }
   }
}
