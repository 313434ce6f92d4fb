/*
 * Dagger factory that returns PageViewModel_HiltModules.KeyModule.provide(), which is true, on
 * each get.
 */
package io.mirozo.app.home.page.viewmodel;

import dagger.internal.Factory;

public final class PageViewModelKeyFactory implements Factory {

    @Override
    public final Object get() {
        return PageViewModel_HiltModules.KeyModule.provide();
    }
}
