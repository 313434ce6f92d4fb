/*
 * Runnable that passes one PageEvent to a NavigationListenerAdapter. Action 0 dispatches
 * page-deleted, 1 load-event-fired, and any other value DOM-content-loaded, so an unexpected
 * action falls into the last case.
 */
package wellenex;

public final class DispatchRunnable implements Runnable {
   public final int action;
   public final NavigationListenerAdapter target;
   public final PageEvent argument;

   public DispatchRunnable(NavigationListenerAdapter target, PageEvent argument, int action) {
      this.action = action;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.target.dispatchPageDeleted(this.argument);
         return;
      case 1:
         this.target.dispatchPageLoadEventFired(this.argument);
         return;
      default:
         this.target.dispatchPageDomContentLoaded(this.argument);
      }
   }
}
