/*
 * Supplies AppDebuggerApiImpl objects to Dagger: get delegates to newInstance, which builds a new
 * object on each call, while create returns one shared factory.
 */
package io.mirozo.app.appdebugger;

import dagger.internal.Factory;

public final class AppDebuggerApiImpl_Factory implements Factory<AppDebuggerApiImpl> {
  @Override
  public AppDebuggerApiImpl get() {
    return newInstance();
  }

  public static AppDebuggerApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDebuggerApiImpl newInstance() {
    return new AppDebuggerApiImpl();
  }

  /**
   * Holds the single shared factory, built when create first touches this class.
   */
  public static final class InstanceHolder {
    static final AppDebuggerApiImpl_Factory INSTANCE = new AppDebuggerApiImpl_Factory();

    private InstanceHolder() {
    }
  }
}
