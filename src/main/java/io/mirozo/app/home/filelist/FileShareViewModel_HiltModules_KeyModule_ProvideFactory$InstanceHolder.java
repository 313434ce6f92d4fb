/*
 * Holds one shared MenuActionCallback, created when this holder class is first initialised, as the
 * Java class-initialisation rules guarantee.
 */
package io.mirozo.app.home.filelist;

final class FileShareViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final MenuActionCallback INSTANCE = new MenuActionCallback();

    private FileShareViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
