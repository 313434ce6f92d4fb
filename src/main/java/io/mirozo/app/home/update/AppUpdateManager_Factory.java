/*
 * Builds AppUpdateManager instances for Dagger: get() asks the provider for an ApkDownloadManager
 * and hands it to newInstance, which calls the constructor directly. Whether the download manager
 * is shared or fresh depends on the provider passed to create.
 */
package io.mirozo.app.home.update;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<ApkDownloadManager> apkDownloadManagerProvider;

  public AppUpdateManager_Factory(Provider<ApkDownloadManager> apkDownloadManagerProvider) {
    this.apkDownloadManagerProvider = apkDownloadManagerProvider;
  }

  @Override
  public AppUpdateManager get() {
    return newInstance(apkDownloadManagerProvider.get());
  }

  public static AppUpdateManager_Factory create(
      Provider<ApkDownloadManager> apkDownloadManagerProvider) {
    return new AppUpdateManager_Factory(apkDownloadManagerProvider);
  }

  /**
   * Lets a caller that already holds an ApkDownloadManager build the update manager without going
   * through a provider.
   */
  public static AppUpdateManager newInstance(ApkDownloadManager apkDownloadManager) {
    return new AppUpdateManager(apkDownloadManager);
  }
}
