/*
 * Dagger factory whose get returns the boxed true from the AssistantViewModel key module.
 */
package io.mirozo.app.assistant.viewmodel;

import dagger.internal.Factory;

public final class AssistantViewModelKeyProvider implements Factory<Object> {
  @Override
  public final Object get() {
    return AssistantViewModel_HiltModules.KeyModule.provide();
  }
}
