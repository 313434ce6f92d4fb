/*
 * Node for a doubly linked list, carrying a fixed index, a reference count, a source label and a
 * timestamp.
 */
package app.monitor2;

public final class IndexedNode {
    public final int index;
    public int refCount;
    public IndexedNode next;
    public IndexedNode prev;
    public String source;
    public long timestamp;

    public IndexedNode(int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        return "index:" + this.index + ",\tisValid:true source:" + this.source;
    }
}
