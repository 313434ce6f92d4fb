/*
 * Dagger factory for CreditsViewModel. get() asks the repository provider for an instance and
 * passes it to newInstance, which calls the constructor.
 */
package io.mirozo.app.home.credits.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.credits.data.CreditsRepository;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  private final Provider<CreditsRepository> repositoryProvider;

  public CreditsViewModel_Factory(Provider<CreditsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Queries the provider on every call, so each get() builds a new view model around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static CreditsViewModel_Factory create(
      Provider<CreditsRepository> repositoryProvider) {
    return new CreditsViewModel_Factory(repositoryProvider);
  }

  public static CreditsViewModel newInstance(CreditsRepository repository) {
    return new CreditsViewModel(repository);
  }
}
