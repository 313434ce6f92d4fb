// Stand-in for the APM SDK's base of an event queue: events that come before the queue is ready
// wait in pendingMessages (a drain hands each to dispatch); dispatchEvent is the subclass's work.
package app.queue;

import android.util.Log;

import java.util.LinkedList;

public abstract class MessageQueue2 {
    public final LinkedList<QueuedMessage> pendingMessages = new LinkedList<>();
    public volatile boolean ready = true;

    public abstract void dispatchEvent(QueuedMessage message);

    public void postEvent(QueuedMessage message) {
        dispatch(message);
    }

    public void dispatch(QueuedMessage message) {
        if (!ready) {
            synchronized (pendingMessages) {
                pendingMessages.add(message);
            }
            return;
        }
        process(message);
    }

    public void process(QueuedMessage message) {
        try {
            dispatchEvent(message);
        } catch (Throwable t) {
            Log.e("MessageQueue2", "dispatch failed", t);
        }
    }
}
