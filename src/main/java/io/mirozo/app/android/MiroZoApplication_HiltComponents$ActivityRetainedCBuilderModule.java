package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Installed by SingletonC, which makes ActivityRetainedC a direct child of the application-wide
 * component.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ActivityRetainedC.class
)
interface MiroZoApplication_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(MiroZoApplication_HiltComponents$ActivityRetainedC.Builder builder);
}
