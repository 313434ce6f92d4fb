/*
 * Declares the settings a source must supply: sizes, counts, a millisecond timeout, an enabled
 * flag and optional extras.
 */
package app.config2;

import java.util.List;

import org.json.JSONObject;

public interface SettingsSource {
    int getMaxSize();

    boolean isEnabled();

    JSONObject getExtra();

    List getItems();

    int getThreadCount();

    long getTimeoutMillis();

    int getBatchSize();

    int getRetryCount();
}
