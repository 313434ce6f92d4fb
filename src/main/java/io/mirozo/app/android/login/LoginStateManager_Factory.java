/*
 * Supplies LoginStateManager objects to Dagger: get delegates to newInstance, which builds a new
 * object on each call, while create returns one shared factory.
 */
package io.mirozo.app.android.login;

import dagger.internal.Factory;

public final class LoginStateManager_Factory implements Factory<LoginStateManager> {
  @Override
  public LoginStateManager get() {
    return newInstance();
  }

  public static LoginStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginStateManager newInstance() {
    return new LoginStateManager();
  }

  /**
   * Holds the single shared factory, built when create first touches this class.
   */
  public static final class InstanceHolder {
    static final LoginStateManager_Factory INSTANCE = new LoginStateManager_Factory();

    private InstanceHolder() {
    }
  }
}
