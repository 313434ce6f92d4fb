/*
 * Keeps one PageViewModelKeyFactory, created once when this holder class is first initialised and
 * shared after that.
 */
package io.mirozo.app.home.page.viewmodel;

final class PageViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final PageViewModelKeyFactory INSTANCE = new PageViewModelKeyFactory();

    private PageViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
