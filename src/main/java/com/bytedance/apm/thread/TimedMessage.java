/*
 * Pairs an Android Message with a long time; both fields are mutable.
 */
package com.bytedance.apm.thread;

import android.os.Message;

public final class TimedMessage {
    public Message message;
    public long time;
}
