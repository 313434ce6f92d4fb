/*
 * Runnable built from an AbstractThreadPool; its run throws a NullPointerException through throw
 * null.
 */
package io.mirozo.app.thread;

class IntervalCounter$1 implements Runnable {

    AbstractThreadPool owner;

    public IntervalCounter$1(AbstractThreadPool counter) {

    }

    @Override
    public void run() {
        throw null;
    }
}
