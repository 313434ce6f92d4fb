/*
 * Injection entry point that inject() in the Hilt base activity calls with this activity.
 */
package io.mirozo.app.home.ui.share;

public interface ShareLongImageActivity_GeneratedInjector {
  void injectShareLongImageActivity(ShareLongImageActivity shareLongImageActivity);
}
