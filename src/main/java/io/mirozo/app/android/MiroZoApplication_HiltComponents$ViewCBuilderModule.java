package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Installed by ActivityC, so plain views draw from activity-level bindings.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ViewC.class
)
interface MiroZoApplication_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(MiroZoApplication_HiltComponents$ViewC.Builder builder);
}
