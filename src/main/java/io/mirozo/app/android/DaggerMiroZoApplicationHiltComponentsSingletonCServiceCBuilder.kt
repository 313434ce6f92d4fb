package io.mirozo.app.android

import android.app.Service
import dagger.internal.Preconditions

internal class DaggerMiroZoApplicationHiltComponentsSingletonCServiceCBuilder internal constructor(
    private val singletonCImpl: DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl,
) : MiroZoApplication_HiltComponents.ServiceC.Builder {
  private var service: Service? = null

  override fun service(service: Service): DaggerMiroZoApplicationHiltComponentsSingletonCServiceCBuilder {
    // Null is rejected at the setter rather than inside the component.
    this.service = Preconditions.checkNotNull(service)
    return this
  }

  override fun build(): MiroZoApplication_HiltComponents.ServiceC {
    // Throws unless service() was called first, which keeps the !! below from failing.
    Preconditions.checkBuilderRequirement(service, Service::class.java)
    return DaggerMiroZoApplicationHiltComponentsSingletonCServiceCImpl(singletonCImpl, service!!)
  }
}
