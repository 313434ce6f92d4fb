/*
 * Dagger factory whose get returns the value of KeyModule.provide, true, boxed as a Boolean.
 */
package io.mirozo.app.home.task.templates;

import dagger.internal.Factory;

public final class TemplateViewModelKeyFactory implements Factory {
    @Override
    public final Object get() {
        return TemplateViewModel_HiltModules.KeyModule.provide();
    }
}
