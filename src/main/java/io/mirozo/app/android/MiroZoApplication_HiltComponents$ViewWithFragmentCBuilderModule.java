package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Installed by FragmentC, so views inside a fragment can inject fragment-level bindings.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ViewWithFragmentC.class
)
interface MiroZoApplication_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(MiroZoApplication_HiltComponents$ViewWithFragmentC.Builder builder);
}
