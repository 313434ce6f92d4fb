package io.mirozo.app.home.notification;

/**
 * Holds no state; its factory calls this no-argument constructor.
 */
public final class HomeNotificationManager {
    public HomeNotificationManager() {
    }
}
