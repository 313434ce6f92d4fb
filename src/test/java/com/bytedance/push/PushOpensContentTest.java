/*
 * Checks the whole path from an incoming push message to the opened deep link. The JSON is handed
 * to PushSupporter.onMessage, and the single posted notification is read from the
 * NotificationManager shadow. Its content intent is replayed by building PushActivity with it, and
 * the activity that then starts must carry the converted deep link and resolve to the deep-link
 * activity.
 */
package com.bytedance.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bytedance.push.notification.PushActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message handed to the push stand-in is shown by the app's interceptor; opening
 * the notification goes through PushActivity to NotificationManager.handlePushClick, which opens
 * the page its open_url names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpensContentTest {

    @Test
    public void openingAPushOpensTheLinkedTask() {
        Application app = RuntimeEnvironment.getApplication();
        String message = "{\"id\":7,\"title\":\"Task finished\",\"text\":\"Your report is ready\","
                + "\"open_url\":\"https%3A%2F%2Fapplink.example%2Fclient%2Fchat%3Ftoken%3Dt42\","
                + "\"extra\":\"{\\\"message_id\\\":\\\"m1\\\",\\\"scene\\\":\\\"task\\\"}\"}";
        assertTrue(PushSupporter.onMessage(app, 1, message));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Task finished", notification.extras.getString(Notification.EXTRA_TITLE));

        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        // setup runs the activity through create, start and resume, so whatever PushActivity does
        // with the intent in those steps happens here.
        Robolectric.buildActivity(PushActivity.class, click).setup();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened nothing", opened);
        // The app link's path and query survive the conversion: /client/chat?token=t42 under the
        // app's own scheme.
        assertEquals("sampleapp://client/chat?token=t42", opened.getDataString());
        // Resolution goes through the registered intent filters, so this checks that the link
        // reaches the deep-link activity without naming a component.
        ResolveInfo target = app.getPackageManager().resolveActivity(opened, 0);
        assertEquals("io.mirozo.app.android.deeplink.DeepLinkActivity", target.activityInfo.name);
    }
}
