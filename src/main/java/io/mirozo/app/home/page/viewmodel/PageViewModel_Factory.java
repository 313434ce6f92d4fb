/*
 * Dagger factory that builds a new PageViewModel around a PageRepository. create wraps a provider,
 * newInstance builds from a given repository, and get combines the two.
 */
package io.mirozo.app.home.page.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.page.data.PageRepository;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
    private final Provider<PageRepository> pageRepositoryProvider;

    public PageViewModel_Factory(Provider<PageRepository> provider) {
        this.pageRepositoryProvider = provider;
    }

    public static PageViewModel_Factory create(Provider<PageRepository> provider) {
        return new PageViewModel_Factory(provider);
    }

    public static PageViewModel newInstance(PageRepository pageRepository) {
        return new PageViewModel(pageRepository);
    }

    @Override
    public PageViewModel get() {
        // The repository comes from the provider on each call, so sharing across view models
        // depends on how that provider is scoped.
        return newInstance(this.pageRepositoryProvider.get());
    }
}
