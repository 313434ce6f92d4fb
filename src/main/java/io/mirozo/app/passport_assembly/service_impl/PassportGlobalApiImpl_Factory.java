/*
 * Dagger factory for PassportGlobalApiImpl, which needs no dependencies: create always returns the
 * one shared factory from InstanceHolder, while get and newInstance build a new
 * PassportGlobalApiImpl on every call.
 */
package io.mirozo.app.passport_assembly.service_impl;

import dagger.internal.Factory;

public final class PassportGlobalApiImpl_Factory implements Factory<PassportGlobalApiImpl> {
  @Override
  public PassportGlobalApiImpl get() {
    return newInstance();
  }

  public static PassportGlobalApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassportGlobalApiImpl newInstance() {
    return new PassportGlobalApiImpl();
  }

  public static final class InstanceHolder {
    static final PassportGlobalApiImpl_Factory INSTANCE = new PassportGlobalApiImpl_Factory();

    private InstanceHolder() {}
  }
}
