/*
 * Records the view model's fully qualified class name as a string for the key-module lazy map key.
 */
package io.mirozo.app.home.ui.share;

public final class ShareLongImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShareLongImageViewModel keepFieldType;

  public static String lazyClassKeyName = "io.mirozo.app.home.ui.share.ShareLongImageViewModel";
}
