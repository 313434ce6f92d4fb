/*
 * Iterates a long array in index order, boxing each value as a LongBox, and rejects removal.
 */
package wellenex;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The position field is the index of the next element; it starts at 0 and only grows.
 */
public final class LongArrayIterator implements Iterator, KMappedMarker {
    public final long[] values;
    public int position;

    public LongArrayIterator(long[] values) {
        this.values = values;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.values.length;
    }

    @Override
    public final Object next() {
        int i = this.position;
        long[] jArr = this.values;
        // Past the end, the position stays unchanged and is reported in the exception message.
        if (i < jArr.length) {
            this.position = i + 1;
            return new LongBox(jArr[i]);
        }
        // For example, after three values of a three-element array, this throws with message "3".
        throw new NoSuchElementException(String.valueOf(this.position));
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
