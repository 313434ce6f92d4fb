/*
 * Runnable that takes a BatchExecutor. Its run throws null, so each call raises
 * NullPointerException.
 */
package io.mirozo.app.thread;

class BatchExecutor$1 implements Runnable {
    BatchExecutor executor;

    public BatchExecutor$1(BatchExecutor batchExecutor) {
    }

    @Override // java.lang.Runnable
    public void run() {
        throw null;
    }
}
