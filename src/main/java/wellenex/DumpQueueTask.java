/*
 * Runnable that hands the index captured at construction to its queue's worker when run.
 */
package wellenex;

public final class DumpQueueTask implements Runnable {
    public final DumpQueue owner;
    public final int index;

    public DumpQueueTask(DumpQueue queue, int index) {
        this.index = index;
        this.owner = queue;
    }

    @Override
    public final void run() {
        this.owner.worker.process(this.index);
    }
}
