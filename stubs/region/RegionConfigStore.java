// Stand-in for the network SDK's region store (R8 moved it to the package "region"): whether a
// region config has arrived, read from the "melveren_store_region" preferences of the app.
package region;

import android.content.Context;

import apm.AppHolder;

public final class RegionConfigStore {
    private static volatile RegionConfigStore instance;

    public final Context context;
    public volatile boolean receivedRegionConfig;

    private RegionConfigStore(Context context) {
        this.context = context;
        receivedRegionConfig = context.getSharedPreferences("melveren_store_region", 0)
                .getBoolean("received_region_config", false);
    }

    public static RegionConfigStore getInstance() {
        if (instance == null) {
            synchronized (RegionConfigStore.class) {
                if (instance == null) {
                    instance = new RegionConfigStore(AppHolder.application);
                }
            }
        }
        return instance;
    }
}
