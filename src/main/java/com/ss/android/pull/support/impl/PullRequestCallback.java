/*
 * Handles the outcome of one pull request for PullServiceImpl, using the request time, strategy id
 * and retry/notify flags captured when the request was issued. Both outcomes report a result event
 * and pass the flags to the settings service. Both then end by scheduling the next request with
 * the same flags, so the request loop continues whether or not the call succeeded.
 */
package com.ss.android.pull.support.impl;

import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.common.push.interfaze.ApiCallback;
import com.ss.android.pull.support.service.IPullSettingsService;

import push.badge.PullConfig;
import push.badge.RedBadgeBody;
import pullsupport.PullSupport;
import result.PullResult;

public final class PullRequestCallback implements ApiCallback {
    private static final String TAG = "PullServiceImpl";
    public final PullServiceImpl pullService;
    public final IPullSettingsService settingsService;
    public final long requestTime;
    public final int strategyId;
    public final boolean retryOnFailure;
    public final boolean notifyOnly;

    public PullRequestCallback(PullServiceImpl pullService, IPullSettingsService settingsService, long requestTime, int strategyId, boolean retryOnFailure, boolean notifyOnly) {
        this.pullService = pullService;
        this.settingsService = settingsService;
        this.requestTime = requestTime;
        this.strategyId = strategyId;
        this.retryOnFailure = retryOnFailure;
        this.notifyOnly = notifyOnly;
    }

    @Override
    public void onSuccess(Object result) {
        // The success payload is cast to PullConfig, and its AB version is stored before the event
        // is reported.
        final PullConfig pullConfig = (PullConfig) result;
        PullUtilsKtKt.logInfo(TAG, "doRequest success in " + pullService.configuration.getProcessName() + " process , response is " + pullConfig.rawJson);
        settingsService.updateAbVersion(pullConfig.abVersion);
        final long lastRequestRedBadgeTime = settingsService.getLastRequestRedBadgeTime();
        // The event sends 1 for foreground and 0 for background, the configuration's active state
        // as 1/0, status 1, and the last red-badge request time as a string.
        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(pullService.pullId, requestTime, String.valueOf(lastRequestRedBadgeTime), !pullService.isInBackground ? 1 : 0, pullService.configuration.isActive() ? 1 : 0, 1, "success", pullService.configuration.getSceneId(), settingsService.getSceneIdV2(), strategyId);
        // Settings are updated before the config is shown, and scheduling comes last.
        settingsService.onRequestSuccess(pullConfig, retryOnFailure, notifyOnly);
        pullService.tryShow(pullConfig);
        pullService.scheduleNextRequest(retryOnFailure, notifyOnly);
    }

    @Override
    public void onFailed(PullResult error) {
        final long lastRequestRedBadgeTime = settingsService.getLastRequestRedBadgeTime();
        // Here the status is 0. A null error gives an empty message; otherwise a code of 404 with
        // message Not Found becomes "errorCode:404 errorMessage:Not Found".
        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(pullService.pullId, requestTime, String.valueOf(lastRequestRedBadgeTime), !pullService.isInBackground ? 1 : 0, pullService.configuration.isActive() ? 1 : 0, 0, error == null ? "" : ("errorCode:" + error.errorCode + " errorMessage:" + error.errorMessage), pullService.configuration.getSceneId(), settingsService.getSceneIdV2(), strategyId);
        settingsService.onRequestFailed(retryOnFailure, notifyOnly);
        // A cached red-badge body, if one exists, is still passed to tryShowRedBadge with true, so
        // a failed request can show cached data.
        final RedBadgeBody redBadgeBodyFromCache = settingsService.getRedBadgeBodyFromCache();
        if (redBadgeBodyFromCache != null) {
            pullService.tryShowRedBadge(redBadgeBodyFromCache, true);
        }
        PullUtilsKtKt.logInfo(TAG, "request failed, sendDelayTask  for retry");
        pullService.scheduleNextRequest(retryOnFailure, notifyOnly);
    }
}
