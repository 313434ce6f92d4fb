/*
 * Runnable that takes a BatchExecutor. Its run throws null, so each call raises
 * NullPointerException.
 */
package io.mirozo.app.thread;

class BatchExecutor$2 implements Runnable {
    BatchExecutor executor;

    public BatchExecutor$2(BatchExecutor batchExecutor) {
    }

    @Override // java.lang.Runnable
    public void run() {
        throw null;
    }
}
