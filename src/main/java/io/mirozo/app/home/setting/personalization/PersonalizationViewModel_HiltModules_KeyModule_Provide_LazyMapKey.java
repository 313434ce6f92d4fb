/*
 * Pairs a static field of type PersonalizationViewModel with a string holding that class's fully
 * qualified name.
 */
package io.mirozo.app.home.setting.personalization;

public final class PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PersonalizationViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.setting.personalization.PersonalizationViewModel";
}
