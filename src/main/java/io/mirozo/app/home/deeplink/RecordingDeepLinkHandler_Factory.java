/*
 * Dagger factory that builds a RecordingDeepLinkHandler around a GlobalRecordingManager taken from
 * its provider.
 */
package io.mirozo.app.home.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.audio.GlobalRecordingManager;

public final class RecordingDeepLinkHandler_Factory implements Factory<RecordingDeepLinkHandler> {
  private final Provider<GlobalRecordingManager> globalRecordingManagerProvider;

  public RecordingDeepLinkHandler_Factory(
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    this.globalRecordingManagerProvider = globalRecordingManagerProvider;
  }

  @Override
  public RecordingDeepLinkHandler get() {
    // Asks the provider on each call. Whether that returns one shared manager or a new one depends
    // on how the provider is bound, not on this factory.
    return newInstance(globalRecordingManagerProvider.get());
  }

  public static RecordingDeepLinkHandler_Factory create(
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    return new RecordingDeepLinkHandler_Factory(globalRecordingManagerProvider);
  }

  public static RecordingDeepLinkHandler newInstance(
      GlobalRecordingManager globalRecordingManager) {
    return new RecordingDeepLinkHandler(globalRecordingManager);
  }
}
