/*
 * Holds the ViewModel's class name as a string map key, plus a static field of that type that
 * keeps the class referenced.
 */
package io.mirozo.app.home.setting.browseruse.viewmodel;

public final class BrowserUseCookieViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =  "io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel";

  static BrowserUseCookieViewModel keepFieldType;
}
