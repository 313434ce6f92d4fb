/*
 * Static state shared across callers for app start tracking: the start kind (NormalStart at
 * first), an initialization flag, and four timestamps that all begin at zero.
 */
package com.bytedance.frameworks.baselib.network;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DelayStateHolder {
    public static volatile TTDelayStateManager.AppStartState startState = TTDelayStateManager.AppStartState.NormalStart;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicLong lastResumeTime = new AtomicLong(0);
    public static final AtomicLong lastPauseTime = new AtomicLong(0);
    public static final AtomicLong launchTime = new AtomicLong(0);
    public static final AtomicLong backgroundTime = new AtomicLong(0);

    /**
     * Both arguments are in seconds, and the result is true only when the timestamp is strictly
     * older than the limit. For example, now 1000 with stamp 990 gives false for a limit of 10 and
     * true for a limit of 9.
     */
    public static boolean isExpired(long timestampSeconds, long expiredTime) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        return nowSeconds - timestampSeconds > expiredTime;
    }
}
