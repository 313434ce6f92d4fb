// Stand-in for the APM6 hub's config state (R8 moved it to the package "configstate"). The hub's
// config comes from its server, which is not reached here: load only marks the state loaded, with
// no config (every setting keeps its default).
package configstate;

import org.json.JSONObject;

public final class ConfigState {
    private static final ConfigState instance = new ConfigState();

    public volatile JSONObject config;
    public volatile boolean loaded;

    private ConfigState() {
    }

    public static ConfigState getInstance() {
        return instance;
    }

    public void load() {
        loaded = true;
    }
}
