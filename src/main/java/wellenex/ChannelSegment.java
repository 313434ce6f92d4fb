/*
 * A fixed-size block of channel cells, with each cell's data and state kept in one
 * AtomicReferenceArray. Callers read and write cells through the index helpers and change a cell's
 * state with compareAndSetCell. resumeOrClose marks a waiting cell as interrupted, clears its data
 * and calls tryCleanup with its side flag inverted. When that flag is true and the channel is
 * buffered, tryCleanup waits for the channel's progress and completed counters to agree before
 * onCellCleared runs.
 */
package wellenex;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ContinuationResult {
  public final CancelHandler channel;
  public final AtomicReferenceArray cells;

  public ChannelSegment(long id, ChannelSegment prev, CancelHandler channel, int pointers) {
    super(id, prev, pointers);
    this.channel = channel;
    // Twice the segment size, because every cell takes one data slot and one state slot.
    this.cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE * 2);
  }

  // each cell keeps its data at index * 2 and its state at index * 2 + 1

  public final boolean compareAndSetCell(int index, Object expected, Object value) {
    AtomicReferenceArray cells = this.cells;
    // Turns the cell index into its state slot; the data slot is the even one just before it.
    index = index * 2 + 1;

    // Keeps retrying only while the slot still holds the expected object, and returns false as
    // soon as it holds anything else.
    do {
      if (cells.compareAndSet(index, expected, value)) {
        return true;
      }
    } while (cells.get(index) == expected);

    return false;
  }

  public final Object getState(int index) {
    return this.cells.get(index * 2 + 1);
  }

  @Override
  public final int getSegmentSize() {
    return ChannelConstants.SEGMENT_SIZE;
  }

  public final Object getData(int index) {
    return this.cells.get(index * 2);
  }

  public final void setData(int index, Object value) {
    this.cells.set(index * 2, value);
  }

  public final void setState(int index, PendingValue value) {
    this.cells.set(index * 2 + 1, value);
  }

  public final void tryCleanup(int index, boolean sender) {
    if (sender) {
      CancelHandler channel = this.channel;
      // Global position of this cell in the channel. For example, index 5 in segment 2 gives 2 *
      // SEGMENT_SIZE + 5.
      long position = this.id * ChannelConstants.SEGMENT_SIZE + index;
      if (!channel.isUnbuffered()) {
        // wait until progress has moved past this cell
        while (CancelHandler.progressUpdater.get(channel) <= position) {
        }

        // Spins a bounded number of times on the fast check below before falling back to the
        // flag-based wait.
        int limit = ChannelConstants.SPIN_LIMIT;
        int attempt = 0;
        while (true) {
          if (attempt >= limit) {
            // set the flag bit, wait for both counters to match, then clear the flag bit
            AtomicLongFieldUpdater completed = CancelHandler.completedUpdater;
            long value;
            // Masking keeps the low 62 bits of the count, and adding the constant sets bit 62 as
            // the flag.
            do {
              value = completed.get(channel);
            } while (!completed.compareAndSet(channel, value, (value & 4611686018427387903L) + 4611686018427387904L));

            while (true) {
              AtomicLongFieldUpdater progressUpdater = CancelHandler.progressUpdater;
              long progress = progressUpdater.get(channel);
              AtomicLongFieldUpdater completedUpdater = CancelHandler.completedUpdater;
              long completedRaw = completedUpdater.get(channel);
              long completedCount = completedRaw & 4611686018427387903L;
              boolean flagged = (completedRaw & 4611686018427387904L) != 0L;

              // Progress is read a second time so that it is known not to have moved while
              // completed was being read.
              if (progress == completedCount && progress == progressUpdater.get(channel)) {
                long current;
                do {
                  current = completedUpdater.get(channel);
                } while (!completedUpdater.compareAndSet(channel, current, current & 4611686018427387903L));
                break;
              }

              // Sets the flag again if it was cleared while this loop waits.
              if (!flagged) {
                completedUpdater.compareAndSet(channel, completedRaw, completedCount + 4611686018427387904L);
              }
            }
            break;
          }

          AtomicLongFieldUpdater progressUpdater = CancelHandler.progressUpdater;
          long progress = progressUpdater.get(channel);
          // Fast path: the counters match (ignoring the flag bit) and progress stayed the same
          // across both reads.
          if (progress == (4611686018427387903L & CancelHandler.completedUpdater.get(channel))
              && progress == progressUpdater.get(channel)) {
            break;
          }
          attempt++;
        }
      }
    }

    // Runs on both sides, whether or not any waiting happened above.
    this.onCellCleared();
  }

  @Override
  public final void resumeOrClose(int index, CoroutineContext context) {
    int size = ChannelConstants.SEGMENT_SIZE;
    // Indexes from SEGMENT_SIZE upward select the sender side. For example, SEGMENT_SIZE + 3 is
    // sender cell 3.
    boolean sender = index >= size;
    if (sender) {
      index -= size;
    }

    this.getData(index);

    while (true) {
      Object state = this.getState(index);
      if (!(state instanceof ResumeListener) && !(state instanceof IndexedWaiter)) {
        // The cell was already interrupted, so only its data is cleared.
        if (state == ChannelConstants.INTERRUPTED_SEND || state == ChannelConstants.INTERRUPTED_RECEIVE) {
          this.setData(index, (Object) null);
          if (sender) {
            channel.getClass();
          }
          return;
        }

        // Transient states: spins and rereads until the cell settles.
        if (state == ChannelConstants.BUSY || state == ChannelConstants.PENDING) {
          continue;
        }
        // Terminal states need no change. Any other state is treated as broken and throws.
        if (!(state == ChannelConstants.DONE || state == ChannelConstants.BUFFERED
            || state == ChannelConstants.CLOSED)) {
          throw new IllegalStateException(
              "unexpected state: " + state);
        }
        return;
      }

      // Swaps the waiter for the interrupted marker of this side. If another thread changed the
      // state first, the loop rereads it.
      if (!this.compareAndSetCell(index, state,
          sender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RECEIVE)) {
        continue;
      }

      this.setData(index, (Object) null);
      // The side flag is inverted here, so the counter wait in tryCleanup runs for receive-side
      // cells.
      this.tryCleanup(index, !sender);
      if (sender) {
        channel.getClass();
      }
      return;
    }
  }
}
