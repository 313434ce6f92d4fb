/*
 * Wraps an AtomicReferenceArray. Reads past its end return null, and a write past its end copies
 * everything into a larger array, which is then published through the volatile field.
 */
package wellenex;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray(i);
    }

    public final Object get(int i) {
        // Reads the field once, so the bounds check and the get use the same array even if put
        // swaps in a new one meanwhile.
        AtomicReferenceArray atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final int size() {
        return this.array.length();
    }

    public final void put(int i, ArrayElement element) {
        AtomicReferenceArray atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, element);
            return;
        }
        // Grow to at least twice the current length.
        AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(i + 1 < length * 2 ? length * 2 : i + 1);
        // Example: length 4 with index 9 gives a new length of 10, and index 5 gives 8. With
        // length 0 the doubled size is 0, so the new length is i + 1.
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, element);
        // The new array is assigned only after it is filled, so a reader sees either the old array
        // or the complete new one.
        this.array = atomicReferenceArray2;
    }
}
