/*
 * Declares the one method through which a component injects a BrowserUseCookieFragment.
 */
package io.mirozo.app.home.setting.browseruse;

public interface BrowserUseCookieFragment_GeneratedInjector {
  void injectBrowserUseCookieFragment(BrowserUseCookieFragment browserUseCookieFragment);
}
