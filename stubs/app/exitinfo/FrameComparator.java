// Stand-in for the APM SDK's comparator of method trace frames: the longest frame (largest count)
// comes first. The mode is the one its caller passes (2, by duration).
package app.exitinfo;

import java.util.Comparator;

import app.monitor2.EventKey;

public final class FrameComparator implements Comparator<EventKey> {
    public final int mode;

    public FrameComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(EventKey a, EventKey b) {
        return Integer.compare(b.count, a.count);
    }
}
