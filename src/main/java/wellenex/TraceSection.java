package wellenex;

import android.os.Trace;


public final class TraceSection implements AutoCloseable {
    /**
     * Trace rejects names over 127 characters. 124 characters plus three dots keep the name at
     * 127.
     */
    public TraceSection(String str) {
        // Section names longer than 127 characters are truncated.
        Trace.beginSection(str.length() > 127 ? str.substring(0, 124) + "..." : str);
    }

    @Override
    public final void close() {
        Trace.endSection();
    }
}
