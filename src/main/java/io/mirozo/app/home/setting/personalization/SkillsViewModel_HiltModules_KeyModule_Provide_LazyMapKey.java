/*
 * Same pairing for the KeyModule entry: a SkillsViewModel field and the class's fully qualified
 * name.
 */
package io.mirozo.app.home.setting.personalization;

public final class SkillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkillsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.setting.personalization.SkillsViewModel";
}
