// Stand-in for the push SDK's click trampoline: a push notification opens this activity, which
// hands the message to the app's OnPushClickListener and closes.
package com.bytedance.push.notification;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.push.PushSupporter;

public class PushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushSupporter.onNotificationClick(this, getIntent());
        finish();
    }
}
