/*
 * Class-name string used as the lazy map key for KeyModule.provide.
 */
package io.mirozo.app.passport_biz;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.mirozo.app.passport_biz.LoginViewModel";

  static LoginViewModel keepFieldType;
}
