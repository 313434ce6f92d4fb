package io.mirozo.app.android

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

class DaggerMiroZoApplicationHiltComponentsSingletonCBuilder internal constructor() {
  private var applicationContextModule: ApplicationContextModule? = null

  fun applicationContextModule(applicationContextModule: ApplicationContextModule):
      DaggerMiroZoApplicationHiltComponentsSingletonCBuilder {
    // Null is rejected here, before build() is reached.
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
    return this
  }

  fun build(): MiroZoApplication_HiltComponents.SingletonC {
    // Throws unless applicationContextModule() was called; there is no default module.
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
    return DaggerMiroZoApplicationHiltComponentsSingletonCSingletonCImpl(applicationContextModule!!)
  }
}
