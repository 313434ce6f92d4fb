/*
 * Hilt_LoginActivity.inject casts its component to this type and calls injectLoginActivity once.
 */
package io.mirozo.app.passport_biz;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
