/*
 * Holds the single AssistantViewModelKeyProvider. It is created when this holder class is first
 * initialised, which the JVM does once and in a thread-safe way.
 */
package io.mirozo.app.assistant.viewmodel;

final class AssistantViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final AssistantViewModelKeyProvider INSTANCE = new AssistantViewModelKeyProvider();

  private AssistantViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
