/*
 * Abstract Runnable base that keeps a submission time and a blocking flag as mutable public
 * fields.
 */
package dispatch;

public abstract class Task2 implements Runnable {

    public long submissionTime;
    public boolean blocking;

    public Task2(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
