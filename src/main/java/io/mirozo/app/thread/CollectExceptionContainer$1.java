/*
 * Runnable that keeps the ExceptionCollector given at construction. Its run only reads
 * System.currentTimeMillis.
 */
package io.mirozo.app.thread;

class CollectExceptionContainer$1 implements Runnable {
    final ExceptionCollector collector;

    public CollectExceptionContainer$1(ExceptionCollector exceptionCollector) {
        this.collector = exceptionCollector;
    }

    @Override
    public void run() {
        System.currentTimeMillis();
    }
}
