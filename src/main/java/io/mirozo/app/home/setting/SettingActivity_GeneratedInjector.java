/*
 * Declares the method Hilt_SettingActivity.inject() calls on its component.
 */
package io.mirozo.app.home.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
