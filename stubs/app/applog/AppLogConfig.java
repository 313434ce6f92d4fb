// Stand-in for the memory monitor's file configuration (an SDK class R8 moved to app.applog):
// directory is the folder of its heap-dump files, the one DumpManager keeps them in.
package app.applog;

import app.dump.DumpManager;

public final class AppLogConfig {
    private static final AppLogConfig INSTANCE = new AppLogConfig();

    public volatile Object directory;

    private AppLogConfig() {
    }

    public static AppLogConfig getInstance() {
        if (INSTANCE.directory == null) {
            INSTANCE.directory = DumpManager.getInstance().getDumpDir();
        }
        return INSTANCE;
    }
}
