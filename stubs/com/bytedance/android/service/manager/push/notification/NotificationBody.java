// Stand-in for the push SDK's notification payload: the channel fields the app checks.
package com.bytedance.android.service.manager.push.notification;

public class NotificationBody {
    public String notificationCategory;
    public String channelId;
    public int channelImportance;
}
