// Stand-in for the APM SDK's hand-off of a log record to its reporter; here the local one.
package app.result;

import app.event.LogEvent;
import app.report.EventReporter;

public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void dispatch(LogEvent event) {
        EventReporter.report(event);
    }
}
