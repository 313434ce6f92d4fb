/*
 * Holds one shared ConversationViewModelKeyFactory, created when the class is first initialized;
 * the private constructor prevents instances.
 */
package io.mirozo.app.business.shared.conversation;

final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final ConversationViewModelKeyFactory INSTANCE = new ConversationViewModelKeyFactory();

  private ConversationViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
