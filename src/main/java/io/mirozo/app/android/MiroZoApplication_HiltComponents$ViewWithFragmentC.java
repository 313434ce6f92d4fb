package io.mirozo.app.android;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Child of FragmentC for views inside a fragment. It adds no modules, so its bindings come from
 * the fragment and its ancestors.
 */
@Subcomponent
public abstract class MiroZoApplication_HiltComponents$ViewWithFragmentC
    implements ViewWithFragmentComponent, GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {}
}
