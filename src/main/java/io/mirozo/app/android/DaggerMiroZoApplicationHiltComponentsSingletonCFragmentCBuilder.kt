package io.mirozo.app.android

import androidx.fragment.app.Fragment
import dagger.internal.Preconditions

internal class DaggerMiroZoApplicationHiltComponentsSingletonCFragmentCBuilder internal constructor(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
    private val activityRetainedCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityRetainedCImpl,
    private val activityCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCActivityCImpl,
) : MiroZoApplication_HiltComponents.FragmentC.Builder {
  private var fragment: Fragment? = null

  override fun fragment(fragment: Fragment): DaggerMiroZoApplicationHiltComponentsSingletonCFragmentCBuilder {
    // Null is rejected at the setter, so the failure points at the caller instead of the
    // component.
    this.fragment = Preconditions.checkNotNull(fragment)
    return this
  }

  override fun build(): MiroZoApplication_HiltComponents.FragmentC {
    // Throws unless fragment() was called first, which keeps the !! below from failing.
    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    return DaggerMiroZoApplicationHiltComponentsSingletonCFragmentCImpl(singletonCImpl,
        activityRetainedCImpl, activityCImpl, fragment!!)
  }
}
