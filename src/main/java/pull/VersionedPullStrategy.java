/*
 * Pull strategy whose behaviour is chosen by the integer type. Type 0 clears the app badge, 1 asks
 * the server for a badge count, 2 takes the count from the host's strategy service, and any other
 * value uses the current notification count. On success a branch applies a non-negative count
 * through the red badge service, reports the show through RedBadgeReporter and returns status 1
 * with code 0; otherwise it returns status 0 with an error code and message. getMsgTag and
 * getStrategyVersion map the same type to a log tag and a version number.
 */
package pull;

import android.app.Application;
import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.common.push.interfaze.ApiResponse;
import com.ss.android.pull.strategy.IPullStrategy;

import result.PullResult;

import push.badge.PullConfig;
import push.badge.RedBadgeBody;

import apm.AppHolder;
import pullsupport.PullSupport;
import app.compose.utils.ComposeHelpers;

public final class VersionedPullStrategy implements IPullStrategy {
    /**
     * Selects the branch. Only 0, 1 and 2 have their own behaviour, and every other value falls
     * through to the notification-count branch, which uses tag V4 and version 4.
     */
    public final int type;

    public VersionedPullStrategy(int type) {
        this.type = type;
    }

    @Override // com.ss.android.pull.strategy.IPullStrategy
    public final PullResult executePullStrategy(long timestamp, boolean foreground, boolean coldStart, int requestFrom, int requestReason, String scene, String branchScene) {
        int strategyType = this.type;
        if (strategyType == 0) {
            PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]scene:" + scene + " branchScene:" + branchScene);
            PullResult result = new PullResult();
            Application application = AppHolder.application;
            // Count 0 is applied with no settings or network check, which clears the badge on
            // every call.
            PushServiceManager.get().getIRedBadgeExternalService().applyCount(application, 0);
            RedBadgeReporter.reportRedBadgeShow(this, 0, timestamp, foreground, coldStart, requestFrom, requestReason, scene, branchScene);
            result.status = 1;
            result.code = 0;
            result.message = "success";
            return result;
        } else if (strategyType == 1) {
            PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]scene:" + scene + " branchScene:" + branchScene);
            PullResult result = new PullResult();
            PullSupport provider = PullSupport.getInstance();
            // The settings service gates the request. When it refuses, its own PullResult is
            // returned unchanged, so its status, code and message reach the caller.
            PullResult allowPullRequest = provider.getPullSettingsService().isAllowPullRequest(requestFrom, scene, branchScene);
            if (allowPullRequest.isSuccess()) {
                PullSupport requestProvider = PullSupport.getInstance();
                // The request is stamped with the current wall-clock time rather than the
                // timestamp argument, which only goes into the report. The second argument is the
                // inverse of foreground, and the API strategy comes from the settings service.
                ApiResponse response = requestProvider.getPullRequestService().doRequest(System.currentTimeMillis(), !foreground, PullSupport.getInstance().getPullSettingsService().getApiStrategy(), scene, branchScene);
                PullConfig pullConfig = (PullConfig) response.response;
                PullResult requestResult = response.result;
                // A failed request status and a missing config are both reported as code 104.
                if (requestResult.status != 1 || pullConfig == null) {
                    result.status = 0;
                    result.code = 104;
                    result.message = "request response error";
                } else {
                    PullSupport settingsProvider = PullSupport.getInstance();
                    // The config is passed to the settings service before the badge is examined,
                    // so it is recorded even when the badge section is missing or invalid.
                    settingsProvider.getPullSettingsService().onRequestSuccess(pullConfig, true, false, requestFrom, scene, branchScene);
                    RedBadgeBody redBadgeBody = pullConfig.redBadge;
                    if (redBadgeBody != null) {
                        int badgeNumber = redBadgeBody.contentValue;
                        PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]responseBadgeNumber:" + badgeNumber);
                        // Zero and above are accepted, plus -1. For example, -1 becomes 0 and
                        // clears the badge, 5 is applied as 5, and -2 fails with code 103.
                        if (badgeNumber >= 0 || badgeNumber == -1) {
                            // -1 from the server clears the badge
                            if (badgeNumber == -1) {
                                badgeNumber = 0;
                            }
                            PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]applyCount:" + badgeNumber);
                            PushServiceManager.get().getIRedBadgeExternalService().applyCount(AppHolder.application, badgeNumber);
                            RedBadgeReporter.reportRedBadgeShow(this, badgeNumber, timestamp, foreground, coldStart, requestFrom, requestReason, scene, branchScene);
                            result.status = 1;
                            result.code = 0;
                            result.message = "success";
                        } else {
                            result.status = 0;
                            result.code = 103;
                            result.message = ComposeHelpers.concatIntString(badgeNumber, "badgeNumber from server is invalid:");
                        }
                    } else {
                        // A response with no red badge section gets the same code, 104, as a
                        // request error.
                        result.status = 0;
                        result.code = 104;
                        result.message = "redBadgeBody is null";
                    }
                }
            } else {
                PullUtilsKtKt.logInfo(getMsgTag(), "[requestPullInternal]not requestPullInternal because " + allowPullRequest.message);
                return allowPullRequest;
            }
            return result;
        } else if (strategyType != 2) {
            PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]scene:" + scene + " branchScene:" + branchScene);
            PullResult result = new PullResult();
            Application application = AppHolder.application;
            int notificationNum = PushServiceManager.get().getIPushNotificationService().getNotificationNum(application);
            // Negative counts fail with code 103. Zero is valid and clears the badge.
            if (notificationNum < 0) {
                result.status = 0;
                result.code = 103;
                result.message = ComposeHelpers.concatIntString(notificationNum, "notificationNum is invalid:");
            } else {
                PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]applyCount with notificationNum:" + notificationNum);
                PushServiceManager.get().getIRedBadgeExternalService().applyCount(application, notificationNum);
                RedBadgeReporter.reportRedBadgeShow(this, notificationNum, timestamp, foreground, coldStart, requestFrom, requestReason, scene, branchScene);
                result.status = 1;
                result.code = 0;
                result.message = "success";
            }
            return result;
        } else {
            PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]scene:" + scene + " branchScene:" + branchScene);
            PullResult result = new PullResult();
            PullSupport provider = PullSupport.getInstance();
            int hostBadgeNumber = provider.getPullStrategyService().getHostBadgeNumber();
            // -1 means the host has no number and gives code 102, while other negatives give 103.
            // For example, -5 is rejected as invalid and 3 is applied.
            if (hostBadgeNumber == -1) {
                result.status = 0;
                result.code = 102;
                result.message = "badgeNumber is unknown";
            } else if (hostBadgeNumber < 0) {
                result.status = 0;
                result.code = 103;
                result.message = ComposeHelpers.concatIntString(hostBadgeNumber, "badgeNumber from badgeNumberProvider is invalid:");
            } else {
                PullUtilsKtKt.logInfo(getMsgTag(), "[executePullStrategy]applyCount:" + hostBadgeNumber);
                PushServiceManager.get().getIRedBadgeExternalService().applyCount(AppHolder.application, hostBadgeNumber);
                RedBadgeReporter.reportRedBadgeShow(this, hostBadgeNumber, timestamp, foreground, coldStart, requestFrom, requestReason, scene, branchScene);
                result.status = 1;
                result.code = 0;
                result.message = "success";
            }
            return result;
        }
    }

    @Override // com.ss.android.pull.strategy.IPullStrategy
    public final String getMsgTag() {
        // Tags follow the version numbers below: type 0 gives V10, 1 gives V11, 2 gives V1, and
        // anything else gives V4.
        int i = this.type;
        if (i == 0) {
            return "PullStrategyV10";
        }
        if (i == 1) {
            return "PullStrategyV11";
        }
        if (i != 2) {
            return "PullStrategyV4";
        }
        return "PullStrategyV1";
    }

    @Override // com.ss.android.pull.strategy.IPullStrategy
    public final int getStrategyVersion() {
        // Must stay in step with getMsgTag and the branches of executePullStrategy, because
        // RedBadgeReporter sends this number with every show event.
        int i = this.type;
        if (i == 0) {
            return 10;
        }
        if (i == 1) {
            return 11;
        }
        if (i != 2) {
            return 4;
        }
        return 1;
    }

    @Override // com.ss.android.pull.strategy.IPullStrategy
    public final void onRedBadgeShow(int badgeNumber, long timestamp, boolean foreground, boolean coldStart, int requestFrom, int requestReason, String scene, String branchScene) {
        int strategyType = this.type;
        // Only reports a badge shown elsewhere. Nothing is applied here, and the count is sent as
        // given without range checks.
        RedBadgeReporter.reportRedBadgeShow(this, badgeNumber, timestamp, foreground, coldStart, requestFrom, requestReason, scene, branchScene);
    }
}
