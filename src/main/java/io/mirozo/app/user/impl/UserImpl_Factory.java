/*
 * Supplies UserImpl objects for Dagger: create hands out one shared factory, and get builds a
 * fresh UserImpl on each call.
 */
package io.mirozo.app.user.impl;

import dagger.internal.Factory;

public final class UserImpl_Factory implements Factory<UserImpl> {
  public static UserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserImpl newInstance() {
    return new UserImpl();
  }

  @Override
  public UserImpl get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, the first time InstanceHolder is used, and class initialization
     * makes that thread-safe.
     */
    static final UserImpl_Factory INSTANCE = new UserImpl_Factory();

    private InstanceHolder() {
    }
  }
}
