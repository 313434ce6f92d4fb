package wellenex;

/**
 * Stand-in for the bundled WebView engine's map kept in parallel key and value arrays (kotlin's
 * MapBuilder under its renamed name; the engine is not shipped here): modCount counts its
 * structural changes, and a read-only map refuses changes.
 */
public abstract class ArrayBackedMap {
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
