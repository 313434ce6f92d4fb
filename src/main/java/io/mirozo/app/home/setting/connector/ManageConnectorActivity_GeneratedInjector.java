/*
 * Hilt_ManageConnectorActivity casts its component to this type to inject the activity.
 */
package io.mirozo.app.home.setting.connector;

public interface ManageConnectorActivity_GeneratedInjector {
  void injectManageConnectorActivity(ManageConnectorActivity manageConnectorActivity);
}
