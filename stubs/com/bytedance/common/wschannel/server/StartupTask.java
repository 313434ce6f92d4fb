// Stand-in for the web-socket channel SDK's startup step: runs the work it is given, once.
package com.bytedance.common.wschannel.server;

public class StartupTask {
    private final Runnable work;
    private boolean done;

    public StartupTask(Runnable work) {
        this.work = work;
    }

    public synchronized void execute() {
        if (!done) {
            done = true;
            if (work != null) {
                work.run();
            }
        }
    }
}
