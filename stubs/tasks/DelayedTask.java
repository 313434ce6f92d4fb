// Stand-in for the network SDK's scheduled task base: a runnable with the delay before its first
// run and the interval between runs (0: runs once), in milliseconds, for the SDK's task scheduler.
package tasks;

public abstract class DelayedTask implements Runnable {
    public final long delayMs;
    public final long intervalMs;

    protected DelayedTask(long delayMs, long intervalMs) {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }
}
