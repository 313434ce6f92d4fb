/*
 * Creates BrowserUseCookieViewModel instances for Dagger. It takes a BrowserUseCookieRepository
 * from the held provider and passes it to the constructor through newInstance. create() and the
 * public constructor are equivalent entry points.
 */
package io.mirozo.app.home.setting.browseruse.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.setting.browseruse.data.BrowserUseCookieRepository;

public final class BrowserUseCookieViewModel_Factory implements Factory<BrowserUseCookieViewModel> {
  private final Provider<BrowserUseCookieRepository> repositoryProvider;

  public BrowserUseCookieViewModel_Factory(Provider<BrowserUseCookieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrowserUseCookieViewModel get() {
    // Every get() returns a new ViewModel, while the provider decides whether the repository is
    // shared.
    return newInstance(repositoryProvider.get());
  }

  public static BrowserUseCookieViewModel_Factory create(
      Provider<BrowserUseCookieRepository> repositoryProvider) {
    return new BrowserUseCookieViewModel_Factory(repositoryProvider);
  }

  public static BrowserUseCookieViewModel newInstance(BrowserUseCookieRepository repository) {
    return new BrowserUseCookieViewModel(repository);
  }
}
