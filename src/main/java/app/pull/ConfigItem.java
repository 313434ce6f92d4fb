/*
 * Base for a keyed configuration entry that each subclass renders as its own JSONObject.
 */
package app.pull;

import org.json.JSONObject;

public abstract class ConfigItem {

    public String key;

    public abstract JSONObject toJson();
}
