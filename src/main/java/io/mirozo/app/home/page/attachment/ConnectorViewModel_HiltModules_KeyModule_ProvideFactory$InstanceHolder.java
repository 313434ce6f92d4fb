/*
 * Holds one shared ProvideFactory instance, built by class initialization the first time INSTANCE
 * is read.
 */
package io.mirozo.app.home.page.attachment;

final class ConnectorViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final ConnectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectorViewModel_HiltModules_KeyModule_ProvideFactory();

  private ConnectorViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
