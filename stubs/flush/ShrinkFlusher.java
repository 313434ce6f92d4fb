// Stand-in for the memory widget's event flusher (an SDK class R8 moved to the package "flush"):
// the events already stand in MemoryEvents and the platform log, so nothing is held back; flush
// logs how many events there are and why it was asked.
package flush;

import android.util.Log;

import com.bytedance.lark.nortavan_android.MemoryEvents;

public final class ShrinkFlusher {
    private static final ShrinkFlusher INSTANCE = new ShrinkFlusher();

    public static ShrinkFlusher getInstance() {
        return INSTANCE;
    }

    public void flush(int reason) {
        Log.i("Memory", "flush " + reason + ", " + MemoryEvents.events.size() + " events");
    }
}
