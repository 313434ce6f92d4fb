/*
 * Runnable that does nothing; CoreThreadPoolExecutor subclasses it to run a wrapped task.
 */
package io.mirozo.app.thread;

class DelegateRunnable implements Runnable {
    public DelegateRunnable() {
    }

    @Override
    public void run() {
    }

}
