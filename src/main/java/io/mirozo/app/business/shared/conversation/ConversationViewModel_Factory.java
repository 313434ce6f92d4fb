/*
 * Dagger factory that builds a ConversationViewModel from a Context and a ConversationRepository.
 * get reads both providers on every call and hands the values to newInstance, so each call creates
 * a new view model. create wraps the providers, while newInstance accepts values directly.
 */
package io.mirozo.app.business.shared.conversation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Reads the context first, then the repository; each read happens again on every get call.
    return newInstance(contextProvider.get(), conversationRepositoryProvider.get());
  }

  public static ConversationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationViewModel_Factory(contextProvider, conversationRepositoryProvider);
  }

  public static ConversationViewModel newInstance(Context context,
      ConversationRepository conversationRepository) {
    return new ConversationViewModel(context, conversationRepository);
  }
}
