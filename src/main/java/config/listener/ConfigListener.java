/*
 * Callbacks for when configuration is ready and for refreshes that carry a JSONObject and a flag.
 */
package config.listener;

import org.json.JSONObject;

public interface ConfigListener {
    void onReady();

    void onRefresh(JSONObject api, boolean api2);
}
