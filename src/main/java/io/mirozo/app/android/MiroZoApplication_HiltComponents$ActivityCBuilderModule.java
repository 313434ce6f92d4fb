package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Installing this module makes ActivityC a child of the installing component.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ActivityC.class
)
interface MiroZoApplication_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(MiroZoApplication_HiltComponents$ActivityC.Builder builder);
}
