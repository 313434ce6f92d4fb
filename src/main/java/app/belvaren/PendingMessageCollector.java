/*
 * Captures message timing and queue contents. As a recorder it appends one TimedMessageInfo per
 * non-null interval to pendingList and always returns itself, so it stays installed.
 * collectPendingMessages walks the main looper's queued messages through reflection and appends a
 * PendingRecord for each one to historyList.
 */
package app.belvaren;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;
import java.util.LinkedList;

public final class PendingMessageCollector implements MessageRecorder {

    public final LinkedList historyList = new LinkedList<>();
    public LinkedList pendingList = new LinkedList<>();

    @Override
    public final MessageRecorder record(Message message, long duration, long cpuDuration, long uptime) {
        if (message != null) {
            TimedMessageInfo info = new TimedMessageInfo();
            info.init(message, uptime);
            info.duration = duration;
            info.cpuDuration = cpuDuration;
            pendingList.add(info);
        }
        return this;
    }

    public static void collectPendingMessages(PendingMessageCollector collector, long uptimeNow) {
        MessageQueue mq;
        if (Looper.getMainLooper() != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == Looper.myLooper()) {
                mq = Looper.myQueue();
            } else {
                mq = mainLooper.getQueue();
            }
        } else {
            mq = null;
        }

        Field mMessages = null;
        Field next = null;
        try {
            // android.os MessageQueue..
            mMessages = Class.forName("android.os.MessageQueue").getDeclaredField("mMessages");
            mMessages.setAccessible(true);
        } catch (Exception e) {
            mMessages = null;
        }

        try {
            // android.os Message
            next = Class.forName("android.os.Message").getDeclaredField("next");
            next.setAccessible(true);
        } catch (Exception e) {
            next = null;
        }

        if (mq == null || mMessages == null || next == null) {
            return;
        }

        try {
            // Walks the chain while holding the queue object's monitor and stops after 200
            // entries. Every record uses the same uptimeNow. Any Throwable ends the walk silently,
            // and entries already added stay in historyList.
            synchronized (mq) {
                Message msg = null;
                try {
                    msg = (Message) mMessages.get(mq);
                } catch (IllegalAccessException ignored) {}
                for (int messageCount = 0; msg != null && messageCount < 200; messageCount++) {
                    PendingRecord info = new PendingRecord();
                    info.init(msg, uptimeNow);
                    collector.historyList.add(info);

                    try {
                        msg = (Message) next.get(msg);
                    } catch (IllegalAccessException ignored) {
                        msg = null;
                    }
                }
            }
        } catch (Throwable t) {
        }
    }
}
