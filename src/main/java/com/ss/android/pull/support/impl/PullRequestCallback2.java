/*
 * Receives the result of one pull request made for a V2PullServiceImpl. It keeps the request time,
 * scene, branch scene, API strategy and which kinds (red badge, local push) were requested. Both
 * outcomes first report an event through the pull event service that carries the last red-badge
 * request time, and then update the settings service's request bookkeeping. On failure it shows
 * the red-badge body cached in settings, if there is one. On success it stores the AB version,
 * tags the config with the scene and branch scene, may schedule a delayed loop request on the
 * service's weak handler, and finally passes the config to tryShow.
 */
package com.ss.android.pull.support.impl;

import android.os.Handler;
import android.os.Message;
import android.support.v4.media.PullUtilsKtKt;
import android.text.TextUtils;

import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.push.settings.pull.PullSettingsModel;
import com.ss.android.pull.support.service.IPullSettingsService;

import result.PullResult;
import push.badge.PullConfig;
import push.badge.PushInfo;
import push.badge.RedBadgeBody;
import pullsupport.PullSupport;

public final class PullRequestCallback2 implements ApiCallback {

    /**
     * Passed unchanged into the result event in both outcomes.
     */
    public final long requestTime;
    public final V2PullServiceImpl service;
    public final IPullSettingsService settingsService;
    /**
     * Together with localPushRequested, tells the settings service which request kinds this result
     * covers.
     */
    public final boolean redBadgeRequested;
    public final boolean localPushRequested;
    public final String scene;
    public final String branchScene;
    /**
     * Reported in the result event only; this callback does not branch on it.
     */
    public final int apiStrategy;

    public PullRequestCallback2(V2PullServiceImpl service, IPullSettingsService settingsService, String scene, String branchScene, long requestTime, int apiStrategy, boolean redBadgeRequested, boolean localPushRequested) {
        this.service = service;
        this.settingsService = settingsService;
        this.scene = scene;
        this.branchScene = branchScene;
        this.requestTime = requestTime;
        this.apiStrategy = apiStrategy;
        this.redBadgeRequested = redBadgeRequested;
        this.localPushRequested = localPushRequested;
    }

    @Override
    public void onFailed(PullResult result) {
        // The last request time is read before onRequestFailed is called, so the event carries the
        // value from before this result updates the settings.
        long lastRequestRedBadgeTime = this.settingsService.getLastRequestRedBadgeTime(this.service.pullConfiguration.getSceneId(), this.scene, this.branchScene);
        // The result flag 0 marks failure, a null result produces an empty message instead of an
        // exception, and the foreground flag is 1 when the service is not in the background.
        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(this.service.pullId, this.requestTime, String.valueOf(lastRequestRedBadgeTime), !this.service.isInBackground ? 1 : 0, this.service.pullConfiguration.isActive() ? 1 : 0, 0, result == null ? "" : "errorCode:" + result.errorCode + " errorMessage:" + result.errorMessage, this.service.pullConfiguration.getSceneId(), this.settingsService.getSceneIdV2(), this.apiStrategy, this.scene, this.branchScene);
        this.settingsService.onRequestFailed(this.redBadgeRequested, this.localPushRequested, this.service.pullConfiguration.getSceneId(), this.scene, this.branchScene);
        // When an earlier save left a body in local settings, it is parsed and passed to
        // tryShowRedBadge; when nothing is cached or it fails to parse, nothing is shown.
        RedBadgeBody redBadgeBodyFromCache = this.settingsService.getRedBadgeBodyFromCache();
        if (redBadgeBodyFromCache != null) {
            this.service.tryShowRedBadge(redBadgeBodyFromCache, true);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast to PullConfig, so any other response type throws ClassCastException
        // here.
        PullConfig config = (PullConfig) response;
        PullUtilsKtKt.logInfo("V2PullServiceImpl", "doRequest success in " + this.service.pullConfiguration.getProcessName() + " process , response is " + config.rawJson);
        this.settingsService.updateAbVersion(config.abVersion);
        // As in onFailed, the time is read before onRequestSuccess is called, so the event reports
        // the value from before this success.
        long lastRequestRedBadgeTime = this.settingsService.getLastRequestRedBadgeTime(this.service.pullConfiguration.getSceneId(), this.scene, this.branchScene);
        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(this.service.pullId, this.requestTime, String.valueOf(lastRequestRedBadgeTime), !this.service.isInBackground ? 1 : 0, this.service.pullConfiguration.isActive() ? 1 : 0, 1, "success", this.service.pullConfiguration.getSceneId(), this.settingsService.getSceneIdV2(), this.apiStrategy, this.scene, this.branchScene);
        this.settingsService.onRequestSuccess(config, this.redBadgeRequested, this.localPushRequested, this.service.pullConfiguration.getSceneId(), this.scene, this.branchScene);
        // Tagging happens after the settings update and before tryShow, so tryShow receives the
        // scene in tag and the branch scene in note.
        config.tag = this.scene;
        config.note = this.branchScene;
        long loopIntervalSec = config.loopIntervalSec;
        // A loop is scheduled only when all of these hold: the interval is positive, allowScene
        // holds "loop", allowLoopScene holds this scene, and the branch scene is empty or listed
        // in allowLoopBranchScene. An interval of 0 skips the settings lookup entirely.
        if (loopIntervalSec > 0) {
            PullUtilsKtKt.logInfo("V2PullServiceImpl", "try loop request because loopRequestIntervalInSecond:" + loopIntervalSec);
            PullSettingsModel pullSettingsModel = PullSupport.getInstance().getPullSettingsService().getPullSettingsModel();
            if (pullSettingsModel.allowScene.contains("loop") && pullSettingsModel.allowLoopScene.contains(this.scene)) {
                PullUtilsKtKt.logInfo("V2PullServiceImpl", "try loop request because allowScene contains loop and allowLoopScene contains " + this.scene);
                // An empty or null branch scene bypasses the allowLoopBranchScene check.
                if (TextUtils.isEmpty(this.branchScene) || pullSettingsModel.allowLoopBranchScene.contains(this.branchScene)) {
                    PullUtilsKtKt.logInfo("V2PullServiceImpl", "start next request after " + loopIntervalSec + " second");
                    Handler handler = this.service.weakHandler;
                    PushInfo pushInfo = new PushInfo();
                    pushInfo.key = this.scene;
                    pushInfo.value = this.branchScene;
                    // The message carries the scene as key and the branch scene as value. For
                    // example, a delay of 600 s is 600,000 ms.
                    Message msg = handler.obtainMessage(V2PullServiceImpl.MSG_INIT_PULL_LOOP_REQUEST, pushInfo);
                    this.service.weakHandler.sendMessageDelayed(msg, loopIntervalSec * 1000);
                } else {
                    PullUtilsKtKt.logInfo("V2PullServiceImpl", "not loop request because allowLoopBranchScene not contains " + this.branchScene);
                }
            } else {
                PullUtilsKtKt.logInfo("V2PullServiceImpl", "not loop request because allowLoopScene not contains " + this.scene);
            }
        } else {
            PullUtilsKtKt.logInfo("V2PullServiceImpl", "not loop request because loopRequestIntervalInSecond<=0");
        }
        // tryShow runs on every success, whether or not a loop request was scheduled.
        this.service.tryShow(config);
    }
}
