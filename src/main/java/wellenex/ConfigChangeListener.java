/*
 * Forwards each configuration change to the owning ConfigurationTracker's onConfigurationUpdated
 * and does nothing on low-memory callbacks.
 */
package wellenex;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class ConfigChangeListener implements ComponentCallbacks {
	public final ConfigurationTracker owner;

	public ConfigChangeListener(ConfigurationTracker tracker) {
		this.owner = tracker;
	}

	public final void onConfigurationChanged(Configuration configuration) {
		this.owner.onConfigurationUpdated();
	}

	public final void onLowMemory() {
	}
}
