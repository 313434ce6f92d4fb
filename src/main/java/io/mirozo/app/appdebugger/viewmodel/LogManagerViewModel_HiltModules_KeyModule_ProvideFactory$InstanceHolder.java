/*
 * Holds one shared LogManagerViewModelKeyFactory, created when the JVM first initializes this
 * holder class.
 */
package io.mirozo.app.appdebugger.viewmodel;

final class LogManagerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final LogManagerViewModelKeyFactory INSTANCE = new LogManagerViewModelKeyFactory();

    private LogManagerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder()
    {
    }
}
