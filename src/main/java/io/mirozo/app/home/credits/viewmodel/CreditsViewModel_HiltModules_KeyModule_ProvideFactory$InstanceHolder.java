/*
 * Holds one shared provide-factory instance, which the JVM creates when this holder class is first
 * initialized.
 */
package io.mirozo.app.home.credits.viewmodel;

final class CreditsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final CreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditsViewModel_HiltModules_KeyModule_ProvideFactory();

  private CreditsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
