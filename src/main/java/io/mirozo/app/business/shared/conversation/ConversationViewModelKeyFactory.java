/*
 * Dagger factory whose get returns KeyModule.provide(), which is always true, boxed.
 */
package io.mirozo.app.business.shared.conversation;

import dagger.internal.Factory;

public final class ConversationViewModelKeyFactory implements Factory {
  @Override
  public final Object get() {
    return ConversationViewModel_HiltModules.KeyModule.provide();
  }
}
