/*
 * Forwards a red badge display to the pull event service, turning both booleans into 1 or 0 flags
 * and tagging the event with the fixed label "request_v4" and the strategy's version.
 */
package pull;

import com.ss.android.pull.strategy.IPullStrategy;

import pullsupport.PullSupport;

public abstract class RedBadgeReporter {
    public static void reportRedBadgeShow(IPullStrategy strategy, int badgeNumber, long timestamp, boolean foreground, boolean coldStart, int requestFrom, int requestReason, String scene, String branchScene) {
        PullSupport.getInstance().getPullEventService().onRedBadgeShowEvent(timestamp, badgeNumber, "request_v4", foreground ? 1 : 0, coldStart ? 1 : 0, requestFrom, requestReason, scene, branchScene, strategy.getStrategyVersion());
    }
}
