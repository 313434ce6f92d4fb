/*
 * Dagger factory for VoiceChatFilesViewModel's key-module entry. Each get returns
 * KeyModule.provide's true, boxed.
 */
package io.mirozo.app.appdebugger.viewmodel;

import dagger.internal.Factory;

public final class VoiceChatFilesViewModelKeyFactory implements Factory {
      @Override
      public final Object get()
      {
        return VoiceChatFilesViewModel_HiltModules.KeyModule.provide();
      }
}
