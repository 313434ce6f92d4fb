/*
 * Dagger members injector for NotePreviewActivity that assigns rustVm and deepLinkManager. create
 * and the constructor only store the providers, so nothing is fetched until injectMembers runs.
 * Each call then takes one value from each provider and hands them to static setters that write
 * the activity's fields directly.
 */
package io.mirozo.app.home.notes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;
import io.mirozo.app.rust.jvm.RustViewModel;

public final class NotePreviewActivity_MembersInjector implements MembersInjector<NotePreviewActivity> {
  private final Provider<RustViewModel> rustVmProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public NotePreviewActivity_MembersInjector(Provider<RustViewModel> rustVmProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.rustVmProvider = rustVmProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<NotePreviewActivity> create(Provider<RustViewModel> rustVmProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new NotePreviewActivity_MembersInjector(rustVmProvider, deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(NotePreviewActivity instance) {
    // rustVm is resolved and assigned before deepLinkManager is requested.
    injectRustVm(instance, rustVmProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectRustVm(NotePreviewActivity instance, RustViewModel rustVm) {
    instance.rustVm = rustVm;
  }

  public static void injectDeepLinkManager(NotePreviewActivity instance,
      DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }
}
