/*
 * Hilt_BrowserUseCookieActivity casts its component to this type to inject the activity.
 */
package io.mirozo.app.home.setting.browseruse;

public interface BrowserUseCookieActivity_GeneratedInjector {
  void injectBrowserUseCookieActivity(BrowserUseCookieActivity browserUseCookieActivity);
}
