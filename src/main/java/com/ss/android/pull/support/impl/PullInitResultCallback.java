/*
 * Handles the outcome of a pull-service initialization with one of three follow-ups, chosen by
 * callbackType, and reads target and extra as the service and scene data that branch expects. Type
 * 0 treats target as a V2PullServiceImpl and extra as a branch-scene string. It posts a
 * host-trigger message to the service's weak handler only when the settings model allows both the
 * "host_invoke" scene and that branch scene. Type 1 treats extra as a PullScene, looks up the
 * cached strategy for that scene, and runs the strategy service synchronously when that strategy
 * is 1. Any other type posts message 10072 with the branch scene to the PullServiceImpl2 handler,
 * and a failed init only logs in every branch.
 */
package com.ss.android.pull.support.impl;

import android.os.Message;
import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.push.pull.PullScene;
import com.ss.android.pull.interfaze.InitResultCallback;

import result.PullResult;
import push.badge.PullStrategy;
import pullsupport.PullSupport;

public final class PullInitResultCallback implements InitResultCallback {
    /**
     * Selects the branch in onResult: 0, 1, or any other value for the default branch.
     */
    public final int callbackType;
    /**
     * Cast in onResult to V2PullServiceImpl for type 0 and to PullServiceImpl2 for every other
     * type, so a mismatched pairing throws ClassCastException only when the callback fires.
     */
    public final Object target;
    /**
     * A branch-scene String for type 0 and the default branch, and a PullScene for type 1.
     */
    public final Object extra;

    public PullInitResultCallback(int callbackType, Object target, Object extra) {
        this.callbackType = callbackType;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onResult(boolean isSuccess) {
        switch (this.callbackType) {
            case 0:
                final V2PullServiceImpl v2PullService = (V2PullServiceImpl) this.target;
                final String branchScene1 = (String) this.extra;
                if (isSuccess) {
                    PullUtilsKtKt.logInfo("V2PullServiceImpl", "[requestAndShowContent]init success");
                    // Settings are read from the PullSupport singleton when the callback fires, so
                    // both allow-list checks use the model current at that moment rather than when
                    // this callback was built.
                    if (! PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowScene.contains("host_invoke")) {
                        PullUtilsKtKt.logInfo("V2PullServiceImpl", "[requestAndShowContent]do nothing because pullSettings$allowSceneList not contains host invoke");
                    } else if (! PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowBranchScene.contains(branchScene1)) {
                        PullUtilsKtKt.logInfo("V2PullServiceImpl", "[requestAndShowContent]do nothing because pullSettings$allowBranchScene not contains " + branchScene1);
                    } else {
                        PullUtilsKtKt.logInfo("V2PullServiceImpl", "[requestAndShowContent]send MSG_TRIGGER_PULL_FROM_HOST for " + branchScene1);
                        // The message carries the branch scene as its obj.
                        Message msg = v2PullService.weakHandler.obtainMessage(V2PullServiceImpl.MSG_INIT_PULL_FOR_HOST_TRIGGER, branchScene1);
                        // Sending through the handler moves the actual pull onto the handler's
                        // thread instead of running it inside this init callback.
                        v2PullService.weakHandler.sendMessage(msg);
                    }
                } else {
                    PullUtilsKtKt.logInfo("V2PullServiceImpl", "[requestAndShowContent]can't start pull for " + branchScene1 + " because pullService init failed");
                }
                return;
            case 1:
                final PullServiceImpl2 pullServiceImpl2 = (PullServiceImpl2) this.target;
                final PullScene pullSceneStr = (PullScene)this.extra;
                if (isSuccess) {
                    PullUtilsKtKt.logInfo("V3PullServiceImpl", "[setBadgeNumberFromHost]init success");
                    PullStrategy pullStrategyFromCache = PullSupport.getInstance().getPullSettingsService().getPullStrategyFromCache();
                    // The value stays -1 when the cache is null or the scene is not one of the
                    // three handled cases, and any value other than 1 skips the request; for
                    // example, a cached coldLaunchStrategy of 2 only logs.
                    int pullStrategy = -1;
                    if (pullStrategyFromCache != null) {
                        switch (pullSceneStr) {
                            case SCENE_COLD_LAUNCH:
                                pullStrategy = pullStrategyFromCache.coldLaunchStrategy;
                                break;
                            case SCENE_SWITCH_TO_BACKGROUND:
                                pullStrategy = pullStrategyFromCache.switchToBackgroundStrategy;
                                break;
                            case SCENE_SWITCH_TO_FOREGROUND:
                                pullStrategy = pullStrategyFromCache.switchToForegroundStrategy;
                                break;
                            default:
                        }
                    } else {
                        PullUtilsKtKt.logWarn("V3PullServiceImpl", "[setBadgeNumberFromHost]pullStrategyFromCache is null");
                    }
                    if (pullStrategy == 1) {
                        // The request runs inline on the callback's thread, and its result is used
                        // at once; the foreground flag passed is the inverse of isInBackground.
                        PullResult result = PullSupport.getInstance().getPullStrategyService().execute(pullServiceImpl2.pullId, pullSceneStr, !pullServiceImpl2.isInBackground, pullServiceImpl2.pullConfiguration.isActive(), pullServiceImpl2.pullConfiguration.getSceneId(), PullSupport.getInstance().getPullSettingsService().getSceneIdV2(), PullSupport.getInstance().getPullSettingsService().getApiStrategy(), pullSceneStr.sceneStr, null);
                        PullUtilsKtKt.logInfo("V3PullServiceImpl", "[setBadgeNumberFromHost]request result:" + result);
                        // Success and active state are each turned into 1 or 0 for the report, and
                        // requestTime comes from the result just returned.
                        pullServiceImpl2.reportPullStart(pullServiceImpl2.pullId, result.requestTime, pullServiceImpl2.pullConfiguration.getSceneId(), result.isSuccess() ? 1 : 0, result.message, pullServiceImpl2.pullConfiguration.isActive() ? 1 : 0, "switch_to_background", null);
                    } else {
                        PullUtilsKtKt.logInfo("V3PullServiceImpl", "[setBadgeNumberFromHost]cur scene strategy is " + pullStrategy + " so not execute STRATEGY_VERSION_MESSAGE_TAB PullStrategy");
                    }
                } else {
                    PullUtilsKtKt.logInfo("V3PullServiceImpl", "[setBadgeNumberFromHost]can't start pull for " + pullSceneStr + " because pullService init failed");
                }
                return;
            // Unlike type 0, this branch applies no allowScene or allowBranchScene check before
            // posting the message.
            default:
                PullServiceImpl2 service = (PullServiceImpl2) this.target;
                final String branchScene = (String)this.extra;
                if(isSuccess){
                    PullUtilsKtKt.logInfo("V3PullServiceImpl", "[requestAndShowContent]init success");
                    PullUtilsKtKt.logInfo("V3PullServiceImpl", "[requestAndShowContent]send MSG_TRIGGER_PULL_FROM_HOST for " + branchScene);
                    // The what-code is written as a literal here, so the handler must match 10072
                    // for this branch scene to be picked up.
                    Message msg = service.handler.obtainMessage(10072, branchScene);
                    service.handler.sendMessage(msg);
                } else {
                    PullUtilsKtKt.logInfo("V3PullServiceImpl", "[requestAndShowContent]can't start pull for " + branchScene + " because pullService init failed");
                }
                return;
        }
    }
}
