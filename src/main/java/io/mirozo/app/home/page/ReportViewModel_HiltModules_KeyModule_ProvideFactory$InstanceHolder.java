/*
 * Holds one shared ReportViewModelKeyProvider, created when this holder class is first initialised
 * and reused after that.
 */
package io.mirozo.app.home.page;

final class ReportViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final ReportViewModelKeyProvider INSTANCE = new ReportViewModelKeyProvider();

  private ReportViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
