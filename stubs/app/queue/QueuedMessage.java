// Stand-in for the APM SDK's base of a monitor event queued for the event dispatcher: its type
// and subtype, its JSON form, whether it is sampled for reporting (forced ones always are) and
// whether listeners get it even when it is not sampled.
package app.queue;

import org.json.JSONObject;

public abstract class QueuedMessage {
    public boolean forceReport;

    public abstract String getType();

    public abstract String getSubType();

    public abstract JSONObject toJson();

    public boolean isSampled(JSONObject json) {
        return forceReport;
    }

    public boolean needsDispatch() {
        return true;
    }
}
