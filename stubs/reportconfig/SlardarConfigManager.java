// Stand-in for the APM SDK's holder of the report settings (R8 moved it to the package
// "reportconfig"): it keeps the last config handed in; nothing is sent out.
package reportconfig;

import slardar.SlardarHandlerConfig;

public final class SlardarConfigManager {
    public static final SlardarConfigManager instance = new SlardarConfigManager();

    public volatile SlardarHandlerConfig config;

    public void updateConfig(SlardarHandlerConfig config) {
        this.config = config;
    }
}
