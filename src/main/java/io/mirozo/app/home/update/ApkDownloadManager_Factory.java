/*
 * Supplies ApkDownloadManager instances to a Dagger graph: get() pulls a Context from the provider
 * given at construction and passes it to newInstance, so every call to get() builds a new manager
 * instead of reusing one.
 */
package io.mirozo.app.home.update;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApkDownloadManager_Factory implements Factory<ApkDownloadManager> {
  private final Provider<Context> contextProvider;

  public ApkDownloadManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkDownloadManager get() {
    return newInstance(contextProvider.get());
  }

  public static ApkDownloadManager_Factory create(Provider<Context> contextProvider) {
    return new ApkDownloadManager_Factory(contextProvider);
  }

  public static ApkDownloadManager newInstance(Context context) {
    return new ApkDownloadManager(context);
  }
}
