/*
 * Declares the method that injects a SettingFragment's members through its component.
 */
package io.mirozo.app.home.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
