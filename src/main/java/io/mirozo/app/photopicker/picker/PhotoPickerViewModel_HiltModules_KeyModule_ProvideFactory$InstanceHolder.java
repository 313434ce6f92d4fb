/*
 * Lazily holds one shared PhotoPickerKeyProviderFactory, which the JVM creates on first access to
 * INSTANCE.
 */
package io.mirozo.app.photopicker.picker;

final class PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final PhotoPickerKeyProviderFactory INSTANCE = new PhotoPickerKeyProviderFactory();

    private PhotoPickerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
