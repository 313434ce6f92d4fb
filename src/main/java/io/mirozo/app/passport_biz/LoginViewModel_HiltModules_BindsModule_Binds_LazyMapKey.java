/*
 * Class-name string used as the lazy map key for BindsModule.binds.
 */
package io.mirozo.app.passport_biz;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.mirozo.app.passport_biz.LoginViewModel";

  static LoginViewModel keepFieldType;
}
