/*
 * Supplies fixed built-in values for every SettingsSource setting, and SettingsRegistry stores one
 * instance under the key "default". The extra JSON object and the item list come back as null, so
 * callers must handle null for both.
 */
package app.config2;

import java.util.List;

import org.json.JSONObject;

public final class DefaultSettings implements SettingsSource {
    @Override
    public final int getMaxSize() {
        return 120;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JSONObject getExtra() {
        return null;
    }

    @Override
    public final List getItems() {
        return null;
    }

    @Override
    public final int getThreadCount() {
        return 4;
    }

    @Override
    public final long getTimeoutMillis() {
        // 600000 milliseconds is ten minutes.
        return 600000L;
    }

    @Override
    public final int getBatchSize() {
        return 100;
    }

    @Override
    public final int getRetryCount() {
        return 15;
    }
}
