// Stand-in for the push SDK's Firebase Cloud Messaging sender adapter: the id under which the
// FCM sender registers its token (no Firebase service is reached).
package com.fcm;

public final class FcmPushAdapter {
    private static final int FCM_PUSH = 5;

    private FcmPushAdapter() {
    }

    public static int getFcmPush() {
        return FCM_PUSH;
    }
}
