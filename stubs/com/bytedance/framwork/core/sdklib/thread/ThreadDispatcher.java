// Stand-in for the SDK monitor's (sdklib) worker thread. Messages sent before its handler exists
// wait here (frontMessages first, then timedMessages with their absolute uptime) until the
// handler is set and they are drained.
package com.bytedance.framwork.core.sdklib.thread;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.apm.thread.TimedMessage;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThreadDispatcher {
    public final ConcurrentLinkedQueue<Message> frontMessages = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<TimedMessage> timedMessages = new ConcurrentLinkedQueue<>();
    public volatile Handler handler;

    public void sendDelayed(Message message, long delayMs) {
        Handler target = handler;
        if (target != null) {
            target.sendMessageDelayed(message, delayMs);
            return;
        }
        TimedMessage pending = new TimedMessage();
        pending.message = message;
        pending.time = SystemClock.uptimeMillis() + delayMs;
        timedMessages.add(pending);
    }
}
