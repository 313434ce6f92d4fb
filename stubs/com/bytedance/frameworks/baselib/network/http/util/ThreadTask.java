// Stand-in for the network SDK's thread task: a runnable that either runs once or stays
// registered as a loop task.
package com.bytedance.frameworks.baselib.network.http.util;

public abstract class ThreadTask implements Runnable {
    private final boolean loop;

    protected ThreadTask(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }
}
