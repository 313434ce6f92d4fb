package pullsupport;

import com.ss.android.pull.constants.PullVersion;
import com.ss.android.pull.support.service.IPullSettingsService;

/**
 * The pull SDK's holder of its pull version and services; they are set when the pull SDK is set up.
 */
public class PullSupport {
    private static volatile PullSupport instance;

    public volatile PullVersion pullVersion;
    public volatile IPullSettingsService pullSettingsService;

    public static PullSupport getInstance() {
        if (instance == null) {
            synchronized (PullSupport.class) {
                if (instance == null) {
                    instance = new PullSupport();
                }
            }
        }
        return instance;
    }

    public PullVersion getPullVersion() {
        return pullVersion;
    }

    public IPullSettingsService getPullSettingsService() {
        return pullSettingsService;
    }
}
