/*
 * Declares five constants naming the modes for throttled call delays.
 */
package com.bytedance.melveren.config;

public enum TTHttpCallThrottleControl$DelayMode {
    NO_DELAY,
    BLACK_LIST,
    WHITE_LIST,
    RUNTIME,
    NOT_REACHED
}
