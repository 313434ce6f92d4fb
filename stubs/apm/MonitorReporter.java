// Stand-in for the APM SDK's custom-event reporter (an SDK class R8 moved to the package "apm"):
// the reporting service can't be had here, so each event is written to the log.
package apm;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorReporter {
    private MonitorReporter() {
    }

    public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog) {
        Log.i("MonitorReporter", serviceName + " category=" + category + " metric=" + metric + " extra=" + extraLog);
    }
}
