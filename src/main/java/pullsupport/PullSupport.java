/*
 * Holds the pull SDK's version and service objects in one lazily made process-wide instance; setup
 * code assigns the public fields, and readers fetch them through the getters, which return null
 * until assigned.
 */
package pullsupport;

import com.ss.android.pull.constants.PullVersion;
import com.ss.android.pull.support.service.IClientIntelligenceLocalPushService;
import com.ss.android.pull.support.service.IPullEventService;
import com.ss.android.pull.support.service.IPullRequestService;
import com.ss.android.pull.support.service.IPullService;
import com.ss.android.pull.support.service.IPullSettingsService;
import com.ss.android.pull.support.service.IPullStrategyService;

/**
 * The pull SDK's holder of its pull version and services; they are set when the pull SDK is set up.
 */
public class PullSupport {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PullSupport instance;

    /**
     * The fields are volatile so a value assigned on the setup thread is seen by threads calling
     * the getters.
     */
    public volatile PullVersion pullVersion;
    public volatile IPullSettingsService pullSettingsService;
    public volatile IPullService pullService;
    public volatile IPullRequestService pullRequestService;
    public volatile IPullStrategyService pullStrategyService;
    public volatile IPullEventService pullEventService;
    public volatile IClientIntelligenceLocalPushService clientIntelligenceLocalPushService;

    public static PullSupport getInstance() {
        // The first check avoids locking once the instance exists; the second, under the class
        // lock, keeps two racing threads from each making one.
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

    public IPullService getPullService() {
        return pullService;
    }

    public IPullRequestService getPullRequestService() {
        return pullRequestService;
    }

    public IPullStrategyService getPullStrategyService() {
        return pullStrategyService;
    }

    public IPullEventService getPullEventService() {
        return pullEventService;
    }

    public IClientIntelligenceLocalPushService getClientIntelligenceLocalPushService() {
        return clientIntelligenceLocalPushService;
    }
}
