/*
 * Runnable holding a process id and an x7_2 callback that, when run, either passes both to
 * ChildProcessLauncherHelperImpl.a or calls the callback's b with the pid; which one is set by the
 * constructor used.
 */
package browser.bridge;

import org.chromium.content.browser.ChildProcessLauncherHelperImpl;

import wellenex.x7_2;

public final class ChildProcessLaunchRunnable implements Runnable {
    public final x7_2 mCallback;
    public final int mKind;
    public final int mPid;

    /**
     * Callback-first argument order selects kind 1, which calls the callback's b(pid) directly.
     */
    public ChildProcessLaunchRunnable(x7_2 callback, int pid) {
        this.mKind = 1;
        this.mCallback = callback;
        this.mPid = pid;
    }

    @Override
    public final void run() {
        switch (this.mKind) {
            case 0:
                ChildProcessLauncherHelperImpl.a(this.mPid, this.mCallback);
                return;
            default:
                this.mCallback.b(this.mPid);
                return;
        }
    }

    /**
     * Pid-first argument order selects kind 0, which routes the pid and callback through
     * ChildProcessLauncherHelperImpl.a.
     */
    public ChildProcessLaunchRunnable(int pid, x7_2 callback) {
        this.mKind = 0;
        this.mPid = pid;
        this.mCallback = callback;
    }
}
