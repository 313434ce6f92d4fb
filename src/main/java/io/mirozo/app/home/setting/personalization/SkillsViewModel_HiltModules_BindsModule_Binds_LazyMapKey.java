/*
 * Pairs a SkillsViewModel-typed static field with that class's fully qualified name as a string.
 */
package io.mirozo.app.home.setting.personalization;

public final class SkillsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkillsViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.setting.personalization.SkillsViewModel";
}
