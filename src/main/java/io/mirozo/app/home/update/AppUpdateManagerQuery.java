/*
 * Wraps one of three no-argument AppUpdateManager click handlers (update, cancel download, install
 * permission) as a Function0, chosen by the kind fixed at construction, and returns whatever that
 * handler returns.
 */
package io.mirozo.app.home.update;

import kotlin.jvm.functions.Function0;

public final class AppUpdateManagerQuery implements Function0 {
   public final int kind;
   public final AppUpdateManager manager;

   public AppUpdateManagerQuery(AppUpdateManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      // Only 0 and 1 are matched exactly; any other kind, not just 2, reaches the
      // install-permission handler.
      switch (this.kind) {
         case 0:
            return AppUpdateManager.handleUpdateClick(this.manager);
         case 1:
            return AppUpdateManager.handleCancelDownloadClick(this.manager);
         default:
            return AppUpdateManager.handleInstallPermissionClick(this.manager);
      }
   }
}
