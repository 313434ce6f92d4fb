package org.chromium.base;

import android.os.Trace;

/**
 * Stand-in for the bundled WebView engine's trace events (org.chromium.base.TraceEvent; the
 * engine is not shipped here): c begins a named section in the platform trace, a ends it.
 */
public final class TraceEvent {
    public final String b;

    private TraceEvent(String name) {
        this.b = name;
    }

    /** Begins a trace section. */
    public static TraceEvent c(String name, String arg) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
        return new TraceEvent(name);
    }

    /** Ends the section begun for name. */
    public static void a(long time, String name) {
        Trace.endSection();
    }
}
