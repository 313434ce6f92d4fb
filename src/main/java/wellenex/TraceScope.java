/*
 * Ties a TraceEvent and a TraceSection opened under the same name to one AutoCloseable, so a
 * try-with-resources block ends both. begin creates the pair; close handles the event only when
 * one is present, then closes the section.
 */
package wellenex;

import org.chromium.base.TraceEvent;

public final class TraceScope implements AutoCloseable {
    public final TraceEvent traceEvent;
    public final TraceSection section;

    public TraceScope(TraceEvent traceEvent, TraceSection section) {
        this.traceEvent = traceEvent;
        this.section = section;
    }

    public static TraceScope begin(String str) {
        TraceEvent traceEvent = TraceEvent.c(str, null);
        TraceSection section = new TraceSection(str);
        return new TraceScope(traceEvent, section);
    }

    @Override // AutoCloseable
    public final void close() {
        TraceEvent traceEvent = this.traceEvent;
        // The constructor accepts a null event; the section is closed either way.
        if (traceEvent != null) {
            TraceEvent.a(0L, traceEvent.b);
        }
        this.section.close();
    }
}
