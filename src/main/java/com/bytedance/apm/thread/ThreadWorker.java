/*
 * Pairs a named HandlerThread with its Handler. The thread is built here but not started, and
 * handler stays null until that thread prepares its looper under lock.
 */
package com.bytedance.apm.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThreadWorker {
    public final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue secondaryTasks = new ConcurrentLinkedQueue<>();
    public final Object lock = new Object();
    public final HandlerThread thread;
    public volatile Handler handler;

    public ThreadWorker(String name) {
        this.thread = new ThreadWithHandler$InnerThread(this, name);
    }
}
