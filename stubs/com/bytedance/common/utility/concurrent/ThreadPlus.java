// Stand-in for the SDK utility's named worker thread: subclasses run on their own thread, and
// submitRunnable runs a task on a new background thread.
package com.bytedance.common.utility.concurrent;

public class ThreadPlus extends Thread {
    public ThreadPlus(String name) {
        super(name);
    }

    public static void submitRunnable(Runnable runnable) {
        new Thread(runnable, "ThreadPlus").start();
    }
}
