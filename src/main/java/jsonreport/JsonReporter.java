package jsonreport;

import org.json.JSONObject;

/**
 * Receives a JSON event handed to it on a worker thread (app.exitinfo.DispatchTask type 25).
 */
public interface JsonReporter {
    void report(JSONObject json);
}
