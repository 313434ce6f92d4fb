/*
 * Dagger factory that builds a ConversationRepository around a RustViewModel. get asks the
 * provider for a value on each call and passes it to newInstance, so every call yields a new
 * repository. create wraps a provider, and newInstance takes the value directly without any
 * provider.
 */
package io.mirozo.app.business.shared.conversation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public ConversationRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public ConversationRepository get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new ConversationRepository_Factory(rustViewModelProvider);
  }

  public static ConversationRepository newInstance(RustViewModel rustViewModel) {
    return new ConversationRepository(rustViewModel);
  }
}
