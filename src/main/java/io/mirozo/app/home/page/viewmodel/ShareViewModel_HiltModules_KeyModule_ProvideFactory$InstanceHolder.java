/*
 * Keeps one ShareViewModelKeyFactory, created once when this holder class is first initialised, so
 * every caller gets the same instance.
 */
package io.mirozo.app.home.page.viewmodel;

final class ShareViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final ShareViewModelKeyFactory INSTANCE = new ShareViewModelKeyFactory();

    private ShareViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
