// Stand-in for the APM SDK's batch of tracing records handed to its reporter.
package app.trace;

import org.json.JSONArray;

public final class TraceBatch {
    public JSONArray items;
}
