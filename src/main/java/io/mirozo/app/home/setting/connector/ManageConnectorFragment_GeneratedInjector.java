/*
 * Declares the one method through which a component injects a ManageConnectorFragment.
 */
package io.mirozo.app.home.setting.connector;

public interface ManageConnectorFragment_GeneratedInjector {
  void injectManageConnectorFragment(ManageConnectorFragment manageConnectorFragment);
}
