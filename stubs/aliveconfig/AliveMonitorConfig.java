// Stand-in for the keep-alive monitor SDK's config, built from the "monitor_alive_config" setting
// (a JSON text; empty or bad text gives an empty config).
package aliveconfig;

import org.json.JSONObject;

public final class AliveMonitorConfig {
    public final JSONObject json;

    public AliveMonitorConfig(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }
}
