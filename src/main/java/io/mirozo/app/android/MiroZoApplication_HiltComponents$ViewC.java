package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Child of ActivityC for views not hosted in a fragment. It adds no modules, so only
 * activity-level and ancestor bindings apply.
 */
@Subcomponent
public abstract class MiroZoApplication_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {}
}
