/*
 * Dagger factory for LogManagerViewModel's key-module entry. Each get returns KeyModule.provide's
 * true, boxed.
 */
package io.mirozo.app.appdebugger.viewmodel;

import dagger.internal.Factory;

public final class LogManagerViewModelKeyFactory implements Factory {
      @Override
      public final Object get()
      {
        return LogManagerViewModel_HiltModules.KeyModule.provide();
      }
}
