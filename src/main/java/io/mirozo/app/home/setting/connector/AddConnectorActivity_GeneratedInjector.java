/*
 * Hilt_AddConnectorActivity casts its component to this type to inject the activity.
 */
package io.mirozo.app.home.setting.connector;

public interface AddConnectorActivity_GeneratedInjector {
  void injectAddConnectorActivity(AddConnectorActivity addConnectorActivity);
}
