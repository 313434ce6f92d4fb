/*
 * Keeps NotesViewModel's qualified class name as a string for KeyModule's lazy class key.
 */
package io.mirozo.app.home.notes.viewmodel;

public final class NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotesViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.notes.viewmodel.NotesViewModel";
}
