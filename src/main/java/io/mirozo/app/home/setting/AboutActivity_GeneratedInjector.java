/*
 * Declares the method that Hilt_AboutActivity.inject() calls on its component.
 */
package io.mirozo.app.home.setting;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
