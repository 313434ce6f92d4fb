/*
 * Builds VoiceprintRepository instances for the Dagger graph from one RustViewModel provider.
 * get() reads the provider on each call and hands the value to newInstance, which calls the
 * constructor directly, while create wraps a given provider in a new factory.
 */
package io.mirozo.app.home.conversation.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class VoiceprintRepository_Factory implements Factory<VoiceprintRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public VoiceprintRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public VoiceprintRepository get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static VoiceprintRepository_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new VoiceprintRepository_Factory(rustViewModelProvider);
  }

  public static VoiceprintRepository newInstance(RustViewModel rustViewModel) {
    return new VoiceprintRepository(rustViewModel);
  }
}
