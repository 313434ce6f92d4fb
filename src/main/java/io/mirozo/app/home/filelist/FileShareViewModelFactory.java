/*
 * Dagger factory whose get() returns what FileShareViewModel_HiltModules.KeyModule.provide()
 * yields, with no stored state.
 */
package io.mirozo.app.home.filelist;

import dagger.internal.Factory;

public final class FileShareViewModelFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return FileShareViewModel_HiltModules.KeyModule.provide();
    }
}
