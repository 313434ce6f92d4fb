/*
 * Builds LongTranscribeViewModel instances for the Dagger graph from three providers, for a
 * Context, a LongTranscribeRepository and a GlobalRecordingManager. get() pulls one value from
 * each provider per call and passes them to newInstance in constructor order. Whether instances
 * share those dependencies depends on how the providers are scoped.
 */
package io.mirozo.app.home.conversation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.audio.GlobalRecordingManager;
import io.mirozo.app.home.conversation.data.LongTranscribeRepository;

public final class LongTranscribeViewModel_Factory implements Factory<LongTranscribeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LongTranscribeRepository> longTranscribeRepositoryProvider;

  private final Provider<GlobalRecordingManager> globalRecordingManagerProvider;

  public LongTranscribeViewModel_Factory(Provider<Context> contextProvider,
      Provider<LongTranscribeRepository> longTranscribeRepositoryProvider,
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    this.contextProvider = contextProvider;
    this.longTranscribeRepositoryProvider = longTranscribeRepositoryProvider;
    this.globalRecordingManagerProvider = globalRecordingManagerProvider;
  }

  @Override
  public LongTranscribeViewModel get() {
    // Each call reads every provider afresh, so an unscoped repository provider yields a new
    // repository for each view model built here.
    return newInstance(contextProvider.get(), longTranscribeRepositoryProvider.get(), globalRecordingManagerProvider.get());
  }

  public static LongTranscribeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LongTranscribeRepository> longTranscribeRepositoryProvider,
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    return new LongTranscribeViewModel_Factory(contextProvider, longTranscribeRepositoryProvider, globalRecordingManagerProvider);
  }

  /**
   * Static path that bypasses the providers and needs all three dependencies from the caller.
   */
  public static LongTranscribeViewModel newInstance(Context context,
      LongTranscribeRepository longTranscribeRepository,
      GlobalRecordingManager globalRecordingManager) {
    return new LongTranscribeViewModel(context, longTranscribeRepository, globalRecordingManager);
  }
}
