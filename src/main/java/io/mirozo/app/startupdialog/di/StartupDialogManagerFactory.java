/*
 * get builds a new StartupDialogManager on each call and passes it through
 * Preconditions.checkNotNullFromProvides, which rejects a null provided value.
 */
package io.mirozo.app.startupdialog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mirozo.app.startupdialog.StartupDialogManager;

public final class StartupDialogManagerFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(new StartupDialogManager());
    }
}
