/*
 * Dagger factory for the stateless HomeNotificationManager. create always returns the one shared
 * factory held by InstanceHolder, while each get or newInstance call builds a new manager with no
 * arguments.
 */
package io.mirozo.app.home.notification;

import dagger.internal.Factory;

public final class HomeNotificationManager_Factory implements Factory<HomeNotificationManager> {
  @Override
  public HomeNotificationManager get() {
    return newInstance();
  }

  public static HomeNotificationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeNotificationManager newInstance() {
    return new HomeNotificationManager();
  }

  public static final class InstanceHolder {
    static final HomeNotificationManager_Factory INSTANCE = new HomeNotificationManager_Factory();

    private InstanceHolder() {
    }
  }
}
