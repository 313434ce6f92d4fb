/*
 * Holds one shared StartupDialogManagerFactory, created when this holder class is first
 * initialised.
 */
package io.mirozo.app.startupdialog.di;

final class StartupDialogModule_ProvideStartupDialogManagerFactory$InstanceHolder {
    static final StartupDialogManagerFactory INSTANCE = new StartupDialogManagerFactory();

    private StartupDialogModule_ProvideStartupDialogManagerFactory$InstanceHolder() {
    }
}
