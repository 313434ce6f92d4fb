/*
 * Immutable pair of a dropped-event count and the reason for the drop.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class EventDropRecord {
    public static final int DEFAULT;
    public final long count;
    public final LogEventDropped$Reason reason;

    static {
        DEFAULT = 0;
        LogEventDropped$Reason reason = LogEventDropped$Reason.REASON_UNKNOWN;
    }

    /**
     * Stores the count and reason as given, with no checks, so zero, negative counts and a null
     * reason are all accepted.
     */
    public EventDropRecord(long count, LogEventDropped$Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
