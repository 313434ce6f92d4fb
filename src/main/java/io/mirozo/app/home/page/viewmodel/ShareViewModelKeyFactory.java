/*
 * Dagger factory that returns ShareViewModel_HiltModules.KeyModule.provide(), which is true, on
 * each get.
 */
package io.mirozo.app.home.page.viewmodel;

import dagger.internal.Factory;

public final class ShareViewModelKeyFactory implements Factory {

    @Override
    public final Object get() {
        return ShareViewModel_HiltModules.KeyModule.provide();
    }
}
