/*
 * Dagger factory for GlobalRecordingManager that takes a Context provider. get reads the context
 * and passes it to the static newInstance, which can also be called directly.
 */
package io.mirozo.app.audio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalRecordingManager_Factory implements Factory<GlobalRecordingManager> {
  private final Provider<Context> contextProvider;

  public GlobalRecordingManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalRecordingManager get() {
    // A fresh Context is requested and a new manager built on every call. Any sharing of the
    // manager comes from how this factory is scoped.
    return newInstance(contextProvider.get());
  }

  public static GlobalRecordingManager_Factory create(Provider<Context> contextProvider) {
    return new GlobalRecordingManager_Factory(contextProvider);
  }

  public static GlobalRecordingManager newInstance(Context context) {
    return new GlobalRecordingManager(context);
  }
}
