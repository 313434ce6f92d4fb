/*
 * Implemented by the activity's generated component, and Hilt_NotificationCenterActivity calls it
 * to inject the activity.
 */
package io.mirozo.app.home.notification;

public interface NotificationCenterComponent {
    void injectNotificationCenterActivity(NotificationCenterActivity activity);
}
