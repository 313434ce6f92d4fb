package wellenex;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment of slots used by a semaphore.
 */
public final class SemaphoreSegment extends ContinuationResult {

    /**
     * State of the slots; a cancelled slot holds {@link SemaphoreConstants#CANCELLED}.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
    }

    @Override
    public final void fillSlot(int i, ea context) {
        // The slot is marked before onSlotCleaned runs, so the base class already sees it as
        // cancelled.
        slots.set(i, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final int getSlotCount() {
        // Must equal the slots array length so every slot index is in range.
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
