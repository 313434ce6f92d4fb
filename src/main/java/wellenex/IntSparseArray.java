package wellenex;

import android.util.SparseArray;

/**
 * A subclass of SparseArray whose indexOfKey gives the key's position, as SparseArray's own lookup does.
 */
public final class IntSparseArray extends SparseArray {
    @Override
    public final int indexOfKey(int key) {
        return super.indexOfKey(key);
    }
}
