/*
 * Stores SettingViewModel's fully qualified name, so a rename or move must update it.
 */
package io.mirozo.app.home.setting.viewmodel;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.mirozo.app.home.setting.viewmodel.SettingViewModel";

  static SettingViewModel keepFieldType;
}
