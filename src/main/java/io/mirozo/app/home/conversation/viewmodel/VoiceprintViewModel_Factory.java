/*
 * Builds VoiceprintViewModel instances for the Dagger graph from providers for a Context, a
 * VoiceprintRepository and a GlobalRecordingManager. get() reads each provider once per call and
 * forwards the values to newInstance. Whether those dependencies are shared is decided by the
 * providers' scoping rather than here.
 */
package io.mirozo.app.home.conversation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.audio.GlobalRecordingManager;
import io.mirozo.app.home.conversation.data.VoiceprintRepository;

public final class VoiceprintViewModel_Factory implements Factory<VoiceprintViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VoiceprintRepository> voiceprintRepositoryProvider;

  private final Provider<GlobalRecordingManager> globalRecordingManagerProvider;

  public VoiceprintViewModel_Factory(Provider<Context> contextProvider,
      Provider<VoiceprintRepository> voiceprintRepositoryProvider,
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    this.contextProvider = contextProvider;
    this.voiceprintRepositoryProvider = voiceprintRepositoryProvider;
    this.globalRecordingManagerProvider = globalRecordingManagerProvider;
  }

  @Override
  public VoiceprintViewModel get() {
    // Providers are read on every call, so two view models get the same repository only if its
    // provider returns a shared instance.
    return newInstance(contextProvider.get(), voiceprintRepositoryProvider.get(), globalRecordingManagerProvider.get());
  }

  public static VoiceprintViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VoiceprintRepository> voiceprintRepositoryProvider,
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    return new VoiceprintViewModel_Factory(contextProvider, voiceprintRepositoryProvider, globalRecordingManagerProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, without going through any
   * provider.
   */
  public static VoiceprintViewModel newInstance(Context context,
      VoiceprintRepository voiceprintRepository, GlobalRecordingManager globalRecordingManager) {
    return new VoiceprintViewModel(context, voiceprintRepository, globalRecordingManager);
  }
}
