/*
 * Raw Dagger factory whose get returns NotificationCenterViewModel's KeyModule value, the boxed
 * constant true, on every call.
 */
package io.mirozo.app.home.notification;

import dagger.internal.Factory;

public final class NotificationCenterKeyProvideFactory implements Factory {
    @Override
    public final Object get() {
        return NotificationCenterViewModel_HiltModules.KeyModule.provide();
    }
}
