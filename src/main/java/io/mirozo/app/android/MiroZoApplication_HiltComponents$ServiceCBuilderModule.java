package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Installed by SingletonC, so service components hang directly off the application component.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ServiceC.class
)
interface MiroZoApplication_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(MiroZoApplication_HiltComponents$ServiceC.Builder builder);
}
