/*
 * Drains a DumpQueue's queue when run, calling prepare once before handling items in poll order
 * and passing over SkippedItem entries.
 */
package wellenex;

public final class QueueDrainTask implements Runnable {
    public final DumpQueue owner;

    public QueueDrainTask(DumpQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DumpQueue queue = this.owner;
        queue.prepare();
        while(true) {
            // An item added after poll has returned null is left for a later run.
            QueueItem item = (QueueItem)queue.queue.poll();
            if(item == null) {
                break;  // null item -> end of iteration
            }

            if(item instanceof SkippedItem) {
                continue;  // skipped items are not handled
            }

            queue.handle(item);  // process item
        }
    }
}
