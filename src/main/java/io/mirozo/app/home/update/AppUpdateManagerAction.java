/*
 * Routes one value to one of three static AppUpdateManager handlers, picked by the kind fixed at
 * construction, so the same class can serve as the progress, completion and error callback of a
 * download.
 */
package io.mirozo.app.home.update;

import kotlin.jvm.functions.Function1;

public final class AppUpdateManagerAction implements Function1 {
   public final int kind;
   public final AppUpdateManager manager;

   public AppUpdateManagerAction(AppUpdateManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 expects an Integer progress and kind 1 a String for the completion handler; every
      // other kind treats the value as a String for the error handler, so the kind must match the
      // value's type or the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            {
               int progress = (Integer) value;
               return AppUpdateManager.handleDownloadProgress(this.manager, progress);
            }
         case 1:
            return AppUpdateManager.handleDownloadComplete(this.manager, (String) value);
         default:
            return AppUpdateManager.handleDownloadError(this.manager, (String) value);
      }
   }
}
