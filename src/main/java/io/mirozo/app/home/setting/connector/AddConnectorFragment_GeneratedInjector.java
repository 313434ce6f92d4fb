/*
 * Declares the one method through which a component injects an AddConnectorFragment.
 */
package io.mirozo.app.home.setting.connector;

public interface AddConnectorFragment_GeneratedInjector {
  void injectAddConnectorFragment(AddConnectorFragment addConnectorFragment);
}
