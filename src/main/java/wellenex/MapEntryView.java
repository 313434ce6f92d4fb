/*
 * Exposes one index of an ArrayBackedMap's parallel keys and values arrays as a Map.Entry. The
 * map's modCount is recorded at construction. getKey, getValue and setValue throw
 * ConcurrentModificationException once the map's counter differs. equals, hashCode and toString go
 * through getKey and getValue, so they also throw after such a change.
 */
package wellenex;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Entry view onto one slot of an {@link ArrayBackedMap}; it fails once the map has been modified.
 */
public final class MapEntryView implements Map.Entry, ServiceContract {
    public final ArrayBackedMap map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(ArrayBackedMap map, int index) {
        this.map = map;
        this.index = index;
        // Snapshot compared on every access; any later change to the map's modCount makes this
        // entry unusable.
        this.expectedModCount = map.modCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            // Any Map.Entry with an equal key and value matches, whatever its class, with
            // ObjectUtils.equal handling the comparison.
            if (ObjectUtils.equal(entry.getKey(), getKey()) && ObjectUtils.equal(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
        return map.keys[index];
    }

    @Override
    public final Object getValue() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
        return map.values[index];
    }

    @Override
    public final int hashCode() {
        // A null key or value counts as 0, and the result is the key hash XOR the value hash. For
        // example, a key hash of 6 and a value hash of 3 give 5.
        int i = 0;
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object value) {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
        // The mutability check comes after the modCount check, so a stale entry reports the
        // concurrent change first.
        map.checkIsMutable();
        ArrayBackedMap map = this.map;
        Object[] objArr = map.values;
        // The values array is created on first write with the keys array's length; a new slot's
        // previous value, which is returned, is then null. setValue leaves modCount alone, so
        // other entries stay valid.
        if (objArr == null) {
            int length = map.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            objArr = new Object[length];
            map.values = objArr;
        }
        int i = index;
        Object obj = objArr[i];
        objArr[i] = value;
        return obj;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
