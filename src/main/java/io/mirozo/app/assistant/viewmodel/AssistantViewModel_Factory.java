/*
 * Dagger factory that builds an AssistantViewModel from a gateway repository and a profile
 * repository. The component creates it through create with two providers, and get pulls one value
 * from each provider and hands them to newInstance. newInstance is static, so the view model can
 * also be built directly from ready-made repositories without any providers.
 */
package io.mirozo.app.assistant.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.assistant.data.AnyclawGatewayRepository;
import io.mirozo.app.assistant.data.ProfileRepository;

public final class AssistantViewModel_Factory implements Factory<AssistantViewModel> {
  private final Provider<AnyclawGatewayRepository> gatewayRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AssistantViewModel_Factory(
      Provider<AnyclawGatewayRepository> gatewayRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AssistantViewModel get() {
    // Each call asks both providers again and builds a new view model. Whether the repositories
    // are shared between view models depends on how those providers are bound, not on this
    // factory.
    return newInstance(gatewayRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AssistantViewModel_Factory create(
      Provider<AnyclawGatewayRepository> gatewayRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AssistantViewModel_Factory(gatewayRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * The argument order here must match the AssistantViewModel constructor: gateway repository
   * first, then profile repository.
   */
  public static AssistantViewModel newInstance(AnyclawGatewayRepository gatewayRepository,
      ProfileRepository profileRepository) {
    return new AssistantViewModel(gatewayRepository, profileRepository);
  }
}
