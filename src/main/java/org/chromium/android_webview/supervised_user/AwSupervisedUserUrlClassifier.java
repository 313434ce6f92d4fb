package org.chromium.android_webview.supervised_user;

import org.chromium.base.ContextUtils;
import org.chromium.base.JniOnceCallback;
import org.chromium.url.GURL;

import wellenex.SupervisedUserDelegate;

/**
 * getInstance, shouldBlockUrl and shouldCreateThrottle all go through the same one-time delegate
 * check.
 */
public final class AwSupervisedUserUrlClassifier {
    public static final Object lock = new Object();
    public static boolean initialized;

    /** No classifier instance is available, so this always returns null. */
    public static AwSupervisedUserUrlClassifier getInstance() {
        // SDK sandbox processes return before taking the lock, so the delegate check never runs
        // there.
        if (ContextUtils.isSdkSandboxProcess()) {
            return null;
        }
        synchronized (lock) {
            // The check runs at most once per process; if it throws, initialized stays false and
            // the next call tries again.
            if (!initialized) {
                // Fails if no delegate is available.
                SupervisedUserDelegate.getInstance().getClass();
                initialized = true;
            }
        }
        return null;
    }

    /** Always throws, since no classifier instance is available. */
    public static void shouldBlockUrl(GURL gurl, JniOnceCallback callback) {
        AwSupervisedUserUrlClassifier.getInstance();
        throw null;
    }

    /** Always returns false, since no classifier instance is available. */
    public static boolean shouldCreateThrottle() {
        AwSupervisedUserUrlClassifier.getInstance();
        return false;
    }
}
