/*
 * Holds the fully qualified FeedbackViewModel name that keys KeyModule's map entry.
 */
package io.mirozo.app.home.setting;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.mirozo.app.home.setting.FeedbackViewModel";

  static FeedbackViewModel keepFieldType;
}
