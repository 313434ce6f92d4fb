/*
 * Dagger factory whose get returns the KeyModule value, always true, boxed as an Object.
 */
package io.mirozo.app.photopicker.picker;

import dagger.internal.Factory;

public final class PhotoPickerKeyProviderFactory implements Factory {
    @Override
    public Object get() {
        return PhotoPickerViewModel_HiltModules.KeyModule.provide();
    }
}
