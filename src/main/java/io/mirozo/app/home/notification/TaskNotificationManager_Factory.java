/*
 * Builds TaskNotificationManager instances for Dagger from a Context provider. Each get call asks
 * the provider for a Context and returns a new manager built by newInstance. create only wraps the
 * provider, and newInstance lets callers that already hold a Context skip it.
 */
package io.mirozo.app.home.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskNotificationManager_Factory implements Factory<TaskNotificationManager> {
  private final Provider<Context> contextProvider;

  public TaskNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static TaskNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new TaskNotificationManager_Factory(contextProvider);
  }

  public static TaskNotificationManager newInstance(Context context) {
    return new TaskNotificationManager(context);
  }
}
