/*
 * Holds one event record identified by uid and type; count and state stay mutable, and state
 * starts at 1.
 */
package app.monitor2;

public final class EventKey {
    public int count;
    public final int type;
    public final int uid;
    public int state = 1;
    public final long timestamp;

    public EventKey(int uid, int count, int type, long timestamp) {
        this.uid = uid;
        this.count = count;
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only uid and type decide equality, so EventKey(5, 1, 2, 100) equals EventKey(5, 9, 2,
        // 200).
        if (obj instanceof EventKey) {
            EventKey mEventKey = (EventKey) obj;
            return mEventKey.uid == this.uid && mEventKey.type == this.type;
        }
        return false;
    }

    @Override
    public final String toString() {
        // For EventKey(5, 1, 2, 100) this yields "2,5,1,1,100": type, uid, state, count,
        // timestamp.
        return this.type + "," + this.uid + "," + this.state + "," + this.count + "," + this.timestamp;
    }
}
