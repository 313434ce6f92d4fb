/*
 * The HandlerThread behind a ThreadWorker. Once its looper is ready, it creates the worker's
 * Handler under the worker's lock and posts a TaskRunnable of kind 8 for that worker. It then
 * loops forever, passing each exception thrown out of Looper.loop to LuckyMoneyLooper and
 * re-entering the loop.
 */
package com.bytedance.apm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import looper.LuckyMoneyLooper;
import app.tasks.TaskRunnable;

class ThreadWithHandler$InnerThread extends HandlerThread {
    public final ThreadWorker owner;

    public ThreadWithHandler$InnerThread(ThreadWorker worker, String name) {
        super(name);
        this.owner = worker;
    }

    public ThreadWithHandler$InnerThread(ThreadWorker worker, String name, int priority) {
        super(name, priority);
        this.owner = worker;
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized(this.owner.lock) {
            // This runs on the new thread, so the no-argument Handler binds to that thread's
            // looper.
            this.owner.handler = new Handler();
        }

        this.owner.handler.post(new TaskRunnable(this.owner, 8));

        // Keep the looper running after an uncaught exception
        while(true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                LuckyMoneyLooper.instance.handleException(e);
            }
        }
    }
}
