// Stand-in for the push SDK's alliance process-isolation error record (outside code, R8 package "alliance"):
// the fields its creator puts in, given out as the event's JSON params.
package alliance;

import org.json.JSONObject;

public final class IsolationEvent {
    public final JSONObject params = new JSONObject();

    public JSONObject toJson() {
        return params;
    }
}
