/*
 * Holds one shared NotificationCenterKeyProvideFactory, created when this holder class is first
 * initialised. The private constructor prevents instances.
 */
package io.mirozo.app.home.notification;

final class NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final NotificationCenterKeyProvideFactory INSTANCE = new NotificationCenterKeyProvideFactory();

    private NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
