package io.mirozo.app.android

import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

internal class DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCBuilder internal constructor(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
) : MiroZoApplication_HiltComponents.ActivityRetainedC.Builder {
  private var savedStateHandleHolder: SavedStateHandleHolder? = null

  override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
      DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCBuilder {
    // Null is rejected here, at the setter, so a missing holder fails at the caller rather than
    // later inside the component.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    return this
  }

  override fun build(): MiroZoApplication_HiltComponents.ActivityRetainedC {
    // Throws unless savedStateHandleHolder() was called first; this check is what keeps the !!
    // below from failing.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
    return DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl(singletonCImpl,
        savedStateHandleHolder!!)
  }
}
