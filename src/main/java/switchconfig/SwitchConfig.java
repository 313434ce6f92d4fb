package switchconfig;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Switch states by key: switchMap for on/off, forceMap for forced ones, settingsJson for the
 * settings under their old keys (null until settings arrive).
 */
public class SwitchConfig {
    public final ConcurrentHashMap<String, Boolean> switchMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> forceMap = new ConcurrentHashMap<>();
    public volatile JSONObject settingsJson;
}
