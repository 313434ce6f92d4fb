/*
 * Dagger factory for MiroZoAppLogImpl, which takes no dependencies. create always returns the one
 * factory held in InstanceHolder.
 */
package io.mirozo.app.applog;

import dagger.internal.Factory;

public final class MiroZoAppLogImpl_Factory implements Factory<MiroZoAppLogImpl> {
  public static MiroZoAppLogImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MiroZoAppLogImpl newInstance() {
    return new MiroZoAppLogImpl();
  }

  @Override
  public MiroZoAppLogImpl get() {
    // The factory is shared, but each call still builds a fresh MiroZoAppLogImpl.
    return newInstance();
  }

      /**
       * The shared factory is built only when create first touches this holder, relying on JVM
       * class initialization.
       */
      public static final class InstanceHolder {
    static final MiroZoAppLogImpl_Factory INSTANCE = new MiroZoAppLogImpl_Factory();

          private InstanceHolder()
          {
          }
      }
}
