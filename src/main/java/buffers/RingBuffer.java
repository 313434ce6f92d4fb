package buffers;

import app.belvaren.LongestGroupInfo;

/**
 * The 50-slot ring of message reports: index names the newest slot (-1 while empty), cursor is
 * the reader's position.
 */
public final class RingBuffer {

    public final Object[] items;
    public int index = -1;
    public int cursor;

    public RingBuffer(int kind) {
        // kind 4 is the only one in use: the message history of app.belvaren, one report a slot.
        LongestGroupInfo[] reports = new LongestGroupInfo[50];
        for (int i = 0; i < reports.length; i++) {
            reports[i] = new LongestGroupInfo();
        }
        items = reports;
    }
}
