/*
 * Declares the one hook through which Hilt_CreditsActivity.inject() hands a CreditsActivity to its
 * component.
 */
package io.mirozo.app.home.credits;

public interface CreditsActivityInjector {
  void injectCreditsActivity(CreditsActivity creditsActivity);
}
