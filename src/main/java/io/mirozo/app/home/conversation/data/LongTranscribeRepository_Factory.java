/*
 * Builds LongTranscribeRepository instances for the Dagger graph from two providers, one for a
 * Context and one for a RustViewModel. get() asks each provider for a value at call time and
 * passes both to newInstance, which calls the constructor directly. create wraps the providers in
 * a new factory, and newInstance can be used without providers.
 */
package io.mirozo.app.home.conversation.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class LongTranscribeRepository_Factory implements Factory<LongTranscribeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RustViewModel> rustViewModelProvider;

  public LongTranscribeRepository_Factory(Provider<Context> contextProvider,
      Provider<RustViewModel> rustViewModelProvider) {
    this.contextProvider = contextProvider;
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public LongTranscribeRepository get() {
    // Both providers are read on every call, so repositories share a RustViewModel only if that
    // provider returns a shared instance.
    return newInstance(contextProvider.get(), rustViewModelProvider.get());
  }

  public static LongTranscribeRepository_Factory create(Provider<Context> contextProvider,
      Provider<RustViewModel> rustViewModelProvider) {
    return new LongTranscribeRepository_Factory(contextProvider, rustViewModelProvider);
  }

  public static LongTranscribeRepository newInstance(Context context, RustViewModel rustViewModel) {
    return new LongTranscribeRepository(context, rustViewModel);
  }
}
