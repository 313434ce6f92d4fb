/*
 * get returns the result of KeyModule.provide, which is always true, boxed as an Object.
 */
package io.mirozo.app.home.page;

import dagger.internal.Factory;

public final class ReportViewModelKeyProvider implements Factory {
   @Override
   public final Object get() {
      return ReportViewModel_HiltModules.KeyModule.provide();
   }
}
