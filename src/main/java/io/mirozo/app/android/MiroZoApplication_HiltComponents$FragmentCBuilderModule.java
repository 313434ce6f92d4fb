package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Installed by ActivityC, which makes FragmentC a child of the activity component.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$FragmentC.class
)
interface MiroZoApplication_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(MiroZoApplication_HiltComponents$FragmentC.Builder builder);
}
