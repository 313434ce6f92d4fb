/*
 * Holds the ViewModel's class name as a map key, plus a typed static field that keeps the class
 * referenced.
 */
package io.mirozo.app.home.setting.connector;

public final class AddConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =  "io.mirozo.app.home.setting.connector.AddConnectorViewModel";

  static AddConnectorViewModel keepFieldType;
}
