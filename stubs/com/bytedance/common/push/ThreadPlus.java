// Stand-in for the push SDK's thread helper: runs a task on a new background thread.
package com.bytedance.common.push;

public final class ThreadPlus {
    private ThreadPlus() {
    }

    public static void runOnChildThread(Runnable runnable) {
        new Thread(runnable, "push-child").start();
    }
}
