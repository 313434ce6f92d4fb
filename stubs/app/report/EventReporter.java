// Stand-in for the APM SDK's event reporter (the pipeline that batches and uploads monitor
// events). It keeps what it is given on this machine, in order, and sends nothing out.
package app.report;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.MemoryCacheHolder;
import app.trace.TraceBatch;

public final class EventReporter {
    public static volatile MemoryCacheHolder memoryCache;
    public static final List<Object> reported = new CopyOnWriteArrayList<>();

    private EventReporter() {
    }

    public static void report(Object event) {
        if (event != null) {
            reported.add(event);
        }
    }

    public static void reportTrace(TraceBatch batch) {
        report(batch);
    }

    public static void updateConfig(MemoryCacheHolder config) {
        memoryCache = config;
    }
}
