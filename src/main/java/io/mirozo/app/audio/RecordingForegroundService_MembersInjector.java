/*
 * Sets the globalRecordingManager field on a RecordingForegroundService. injectMembers takes a
 * manager from the provider and passes it to the static setter.
 */
package io.mirozo.app.audio;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecordingForegroundService_MembersInjector implements MembersInjector<RecordingForegroundService> {
  private final Provider<GlobalRecordingManager> globalRecordingManagerProvider;

  public RecordingForegroundService_MembersInjector(
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    this.globalRecordingManagerProvider = globalRecordingManagerProvider;
  }

  public static MembersInjector<RecordingForegroundService> create(
      Provider<GlobalRecordingManager> globalRecordingManagerProvider) {
    return new RecordingForegroundService_MembersInjector(globalRecordingManagerProvider);
  }

  @Override
  public void injectMembers(RecordingForegroundService instance) {
    // One provider lookup per injection, so each service instance gets whatever the provider
    // returns at that moment.
    injectGlobalRecordingManager(instance, globalRecordingManagerProvider.get());
  }

  public static void injectGlobalRecordingManager(RecordingForegroundService instance,
      GlobalRecordingManager globalRecordingManager) {
    // A direct field write, so the field must be visible to this package. Passing null is not
    // checked and leaves the field null.
    instance.globalRecordingManager = globalRecordingManager;
  }
}
