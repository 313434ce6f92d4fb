/*
 * Holds MemoTaskViewModel's fully qualified class name as a string, matching BindsModule's lazy
 * class key.
 */
package io.mirozo.app.home.notes.viewmodel;

public final class MemoTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MemoTaskViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.notes.viewmodel.MemoTaskViewModel";
}
