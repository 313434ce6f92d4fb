/*
 * Holds only the provider. `create` is a static factory equal to the constructor.
 * `injectLoginStateManager` writes the field directly, so a caller that already has a manager can
 * set it without a provider.
 */
package io.mirozo.app.android;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.android.login.LoginStateManager;

/**
 * Sets the login state manager on an MiroZoApplication. Each injectMembers call asks the provider
 * again rather than reusing an earlier value.
 */
public final class MiroZoApplication_MembersInjector implements MembersInjector<MiroZoApplication> {
  private final Provider<LoginStateManager> loginStateManagerProvider;

  public MiroZoApplication_MembersInjector(Provider<LoginStateManager> loginStateManagerProvider) {
    this.loginStateManagerProvider = loginStateManagerProvider;
  }

  public static MembersInjector<MiroZoApplication> create(
      Provider<LoginStateManager> loginStateManagerProvider) {
    return new MiroZoApplication_MembersInjector(loginStateManagerProvider);
  }

  @Override
  public void injectMembers(MiroZoApplication instance) {
    // Whether repeated calls yield the same manager depends on how the provider is scoped, not on
    // this class.
    injectLoginStateManager(instance, loginStateManagerProvider.get());
  }

  public static void injectLoginStateManager(MiroZoApplication instance,
      LoginStateManager loginStateManager) {
    // A direct field write, so the field must be visible from this package rather than private.
    instance.loginStateManager = loginStateManager;
  }
}
