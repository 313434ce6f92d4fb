/*
 * Dagger factory for LongConversationViewModel. get() asks each of its two providers for a value,
 * the audio engine first and then the RustViewModel, and hands both to the constructor through
 * newInstance, so every get() call yields a new view model. The static create and newInstance
 * build the factory or the view model without needing an existing instance.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.longconversation.logic.RealTimeAudioEngine;
import io.mirozo.app.rust.jvm.RustViewModel;

public final class LongConversationViewModel_Factory implements Factory<LongConversationViewModel> {
  private final Provider<RealTimeAudioEngine> engineProvider;

  private final Provider<RustViewModel> rustViewModelProvider;

  public LongConversationViewModel_Factory(Provider<RealTimeAudioEngine> engineProvider,
      Provider<RustViewModel> rustViewModelProvider) {
    this.engineProvider = engineProvider;
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public LongConversationViewModel get() {
    return newInstance(engineProvider.get(), rustViewModelProvider.get());
  }

  public static LongConversationViewModel_Factory create(
      Provider<RealTimeAudioEngine> engineProvider, Provider<RustViewModel> rustViewModelProvider) {
    return new LongConversationViewModel_Factory(engineProvider, rustViewModelProvider);
  }

  public static LongConversationViewModel newInstance(RealTimeAudioEngine engine,
      RustViewModel rustViewModel) {
    return new LongConversationViewModel(engine, rustViewModel);
  }
}
