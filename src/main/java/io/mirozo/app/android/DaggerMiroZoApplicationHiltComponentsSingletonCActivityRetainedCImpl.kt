package io.mirozo.app.android

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.mirozo.app.startupdialog.StartupDialogManager

internal class DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
    savedStateHandleHolderParam: SavedStateHandleHolder,
) : MiroZoApplication_HiltComponents.ActivityRetainedC() {
  /**
   * Self reference handed to SwitchingProvider and child builders so they can reach this
   * component's providers.
   */
  private val activityRetainedCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl =
      this

  lateinit var provideActivityRetainedLifecycleProvider:
      Provider<ActivityRetainedLifecycle>

  lateinit var provideStartupDialogManagerProvider: Provider<StartupDialogManager>

  /**
   * Runs during construction, so both lateinit providers are assigned before any accessor such as
   * getActivityRetainedLifecycle can read them.
   */
  init {
    initialize(savedStateHandleHolderParam)
  }

  private fun initialize(savedStateHandleHolderParam: SavedStateHandleHolder) {
    // DoubleCheck caches the first result, so every get() on this component returns the same
    // lifecycle instance.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
        SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0))
    // Cached the same way: every fragment injected from this retained component receives one
    // shared StartupDialogManager.
    this.provideStartupDialogManagerProvider = DoubleCheck.provider(
        SwitchingProvider<StartupDialogManager>(singletonCImpl, activityRetainedCImpl, 1))
  }

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      provideActivityRetainedLifecycleProvider.get()

  override fun activityComponentBuilder(): ActivityComponentBuilder {
    return DaggerMiroZoApplicationHiltComponentsSingletonCActivityCBuilder(singletonCImpl, activityRetainedCImpl)
  }

  // id 0 provides the activity-retained lifecycle, id 1 the startup dialog manager.
  class SwitchingProvider<T : Any>(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
    private val activityRetainedCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl,
    private val id: Int,
  ) : Provider<T> {
    /**
     * The cast is unchecked, so each id must match the T its provider was declared with, or a
     * ClassCastException appears at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      0 -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
      1 -> Preconditions.checkNotNullFromProvides(StartupDialogManager()) as T
      else -> throw AssertionError(id)
    }
  }
}
