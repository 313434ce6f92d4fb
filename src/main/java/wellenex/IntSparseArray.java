package wellenex;

import android.util.SparseArray;

/**
 * A subclass of SparseArray that changes only the indexOfKey lookup.
 */
public final class IntSparseArray extends SparseArray {
    @Override
    public final int indexOfKey(int key) {
        return keyAt(key);
    }
}
