/*
 * Provides the Boolean that KeyModule contributes: get and provide both return true, and create
 * returns one shared instance from InstanceHolder.
 */
package io.mirozo.app.home.recent.viewmodel;

import dagger.internal.Factory;

public final class RecentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecentListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call.
     */
    static final RecentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
