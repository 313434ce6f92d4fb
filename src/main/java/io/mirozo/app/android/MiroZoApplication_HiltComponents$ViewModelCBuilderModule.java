package io.mirozo.app.android;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Installed by ActivityRetainedC, so ViewModels see retained-scope bindings and nothing from
 * ActivityC.
 */
@dagger.Module(
    subcomponents = MiroZoApplication_HiltComponents$ViewModelC.class
)
interface MiroZoApplication_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(MiroZoApplication_HiltComponents$ViewModelC.Builder builder);
}
