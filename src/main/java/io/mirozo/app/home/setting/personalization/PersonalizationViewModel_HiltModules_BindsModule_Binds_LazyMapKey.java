package io.mirozo.app.home.setting.personalization;

public final class PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This string must equal PersonalizationViewModel's fully qualified name, or the lazy map key no
   * longer matches the class.
   */
  public static String lazyClassKeyName = "io.mirozo.app.home.setting.personalization.PersonalizationViewModel";

  static PersonalizationViewModel keepFieldType;
}
