/*
 * Dagger factory that returns the result of ConnectorViewModel_HiltModules.KeyModule.provide on
 * each get.
 */
package io.mirozo.app.home.page.attachment;

import dagger.internal.Factory;

public final class ConnectorViewModelKeyFactory implements Factory {

    @Override
    public final Object get() {
        return ConnectorViewModel_HiltModules.KeyModule.provide();
    }
}
