/*
 * Builds analytics events for the pull flow (pull start, pull request, request result, red badge
 * shown or not shown) as JSON and hands them on for upload. Overloads without scene data pass null
 * scene and branch scene to fuller ones, which put the request-specific fields into a JSON object
 * and pass it to a shared helper that adds the common fields and fires the event. Every event gets
 * pull_version, and onEventV3 adds ab_version and ab_version_libra to every payload before logging
 * and sending it. The pull_request event is sent only after an asynchronous client-feature lookup
 * answers.
 */
package com.ss.android.pull.support.impl;

import android.support.v4.media.PullUtilsKtKt;
import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.push.client.intelligence.IFeatureCallBack;
import com.bytedance.common.push.BaseJson;
import com.bytedance.common.push.interfaze.AbProvider;
import com.ss.android.pull.support.service.IPullEventService;

import org.json.JSONObject;

import pullsupport.PullSupport;

/**
 * Keeps no fields, so each call builds its own JSON object and separate calls never share payload
 * state.
 */
public final class PullEventServiceImpl extends BaseJson implements IPullEventService {

    @Override
    public void onRedBadgeShowEvent(long pullId, long requestId, int redBadgeIsOpen, long ruleId, int badgeNum,
                                    String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum) {
        // Passes null scene and branchScene; TextUtils.isEmpty treats null as empty, so the fuller
        // overload leaves both keys out of the payload.
        onRedBadgeShowEvent(pullId, requestId, redBadgeIsOpen, ruleId, badgeNum, reasonType, actionStatus, inAppFlag,
                printFlag, isShowPushNum, null, null);
    }

    @Override
    public void onRedBadgeShowEvent(long pullId, long requestId, int redBadgeIsOpen, long ruleId, int badgeNum,
                                    String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum,
                                    String scene, String branchScene) {
        JSONObject jsonObject = new JSONObject();
        add(jsonObject, "red_badge_is_open", redBadgeIsOpen);
        add(jsonObject, "rule_id", ruleId);
        add(jsonObject, "request_id", requestId);
        // branch_scene is written only when scene is also present, so a branch scene that comes
        // with an empty scene is dropped.
        if (!TextUtils.isEmpty(scene)) {
            add(jsonObject, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(jsonObject, "branch_scene", branchScene);
            }
        }
        // The helper adds the shared red badge fields and sends red_badge_show, so anything meant
        // for this event has to be added before this call.
        addRedBadgeShowParams(jsonObject, pullId, badgeNum, reasonType, actionStatus,
                inAppFlag, printFlag, isShowPushNum);
    }
    @Override
    public void onRedBadgeShowEvent(long pullId, int badgeNum, String reasonType,
                                    int actionStatus, int inAppFlag, int printFlag, int isShowPushNum, String scene, String branchScene) {
        // Same as the overload above but without red_badge_is_open, rule_id and request_id.
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(scene)) {
            add(jsonObject, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(jsonObject, "branch_scene", branchScene);
            }
        }
        addRedBadgeShowParams(jsonObject, pullId, badgeNum, reasonType, actionStatus,
                inAppFlag, printFlag, isShowPushNum);
    }


    @Override
    public void onRedBadgeShowEvent(long pullId, int badgeNum, String reasonType,
                                    int actionStatus, int inAppFlag, int printFlag, int isShowPushNum, String scene, String branchScene,
                                    int pull_strategy_version) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(scene)) {
            add(jsonObject, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(jsonObject, "branch_scene", branchScene);
            }
        }
        // badge_strategy holds the caller's strategy version; it is the only field this overload
        // adds beyond the previous one.
        add(jsonObject, "badge_strategy", pull_strategy_version);
        addRedBadgeShowParams(jsonObject, pullId, badgeNum, reasonType, actionStatus,
                inAppFlag, printFlag, isShowPushNum);
    }

    @Override
    public void onPullStartEvent(long pullId, long requestId, int pullStatus, int canRequest, String reasonType,
                                 int isActive) {
        onPullStartEvent(pullId, requestId, pullStatus, canRequest, reasonType, isActive, null, null);
    }


    @Override
    public void onPullStartEvent(long pullId, long requestId, int pullStatus, int canRequest, String reasonType,
                                 int isActive, String scene, String branchScene) {
        // pull_start is built and sent here directly rather than through a helper, with pullStatus
        // stored under scene_id and canRequest under is_request.
        JSONObject params = new JSONObject();
        add(params, "pull_id", pullId);
        add(params, "request_id", requestId);
        add(params, "is_request", canRequest);
        add(params, "reason", reasonType);
        add(params, "scene_id", pullStatus);
        add(params, "is_active", isActive);
        if (!TextUtils.isEmpty(scene)) {
            add(params, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(params, "branch_scene", branchScene);
            }
        }
        add(params, "pull_version", PullSupport.getInstance().getPullVersion().version);

        // Every event from this class passes false as allowUpload.
        onEventV3(false, "pull_start", params);
    }

    @Override
    public void onPullRequestEvent(long pullId, long requestId, String pullIntro, String criticalPullIntro, long reqTime,
                                   int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy) {
        onPullRequestEvent(pullId, requestId, pullIntro, criticalPullIntro, reqTime, isActive, isForeGround,
                pullStatus, pullType, apiStrategy, null, null);
    }

    @Override
    public void onPullRequestEvent(long pullId, long requestId, String pullIntro, String criticalPullIntro, long reqTime,
                                   int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy,
                                   String scene, String branchScene) {
        JSONObject jsonObject = new JSONObject();
        // pull_id, client_time and the other shared fields come from addPullRequestParams; this
        // overload adds only request_id and the two time strings.
        add(jsonObject, "request_id", requestId);
        add(jsonObject, "last_request_time", pullIntro);
        add(jsonObject, "expect_cur_request_time", criticalPullIntro);

        addPullRequestParams(jsonObject, pullId, reqTime, isActive, isForeGround, pullStatus, pullType, apiStrategy, scene, branchScene);
    }

    @Override
    public void onPullRequestEvent(long pullId, long reqTime, int isActive, int isForeGround, int pullStatus,
                                   int pullType, int apiStrategy, String scene, String branchScene) {
        // Passing null makes the helper start from a fresh JSON object.
        addPullRequestParams(null, pullId, reqTime, isActive, isForeGround, pullStatus, pullType, apiStrategy,
                scene, branchScene);
    }

    @Override
    public void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isActive, int isForeGround,
                                         int pullStatus, String resultType, int sdkCode, int sourceType, int apiStrategy) {
        onPullRequestResultEvent(pullId, requestId, lastRequestTime, isActive, isForeGround,
                pullStatus, resultType, sdkCode, sourceType, apiStrategy, null, null);
    }

    @Override
    public void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isActive, int isForeGround,
                                         int pullStatus, String resultType, int sdkCode, int sourceType, int apiStrategy,
                                         String scene, String branchScene) {
        JSONObject jsonObject = new JSONObject();
        add(jsonObject, "request_id", requestId);
        add(jsonObject, "last_request_time", lastRequestTime);

        addPullRequestResultParams(jsonObject, pullId, isActive, isForeGround, pullStatus, resultType,
                sdkCode, sourceType, apiStrategy, scene, branchScene);
    }

    @Override
    public void onPullRequestResultEvent(long pullId, int isActive, int isForeGround, int pullStatus,
                                         String resultType, int sdkCode, int sourceType, int apiStrategy,
                                         String scene, String branchScene) {
        addPullRequestResultParams(null, pullId, isActive, isForeGround, pullStatus, resultType,
                sdkCode, sourceType, apiStrategy, scene, branchScene);
    }

    @Override
    public void onRedBadgeNotShownEvent(int lastRedBadgeIntervalDay) {
        JSONObject jsonObject = new JSONObject();
        add(jsonObject, "last_not_shown_red_badge_day_interval_from_cur", lastRedBadgeIntervalDay);
        add(jsonObject, "pull_version", PullSupport.getInstance().getPullVersion().version);
        // Sent as red_badge_show_failed with only the interval and pull_version, plus the ab
        // fields that onEventV3 adds.
        onEventV3(false, "red_badge_show_failed", jsonObject);
    }

    /**
     * Unlike the other two helpers this one does not replace a null object, so every caller
     * creates one before calling it.
     */
    public final void addRedBadgeShowParams(JSONObject jsonObject, long pullId, int badgeNum, String reasonType,
                                       int actionStatus, int inAppFlag, int printFlag, int isShowPushNum) {
        add(jsonObject, "pull_id", pullId);
        add(jsonObject, "badge_number", badgeNum);
        add(jsonObject, "show_type", reasonType);
        add(jsonObject, "is_foreground", actionStatus);
        add(jsonObject, "is_active", inAppFlag);
        add(jsonObject, "scene_id", printFlag);
        add(jsonObject, "trigger_type", isShowPushNum);
        add(jsonObject, "pull_version", PullSupport.getInstance().getPullVersion().version);
        onEventV3(false, "red_badge_show", jsonObject);
    }

    public final void addPullRequestParams(JSONObject jsonObject, long pullId, long reqTime,
                                      int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy,
                                      String scene, String branchScene) {
        // params is final so the anonymous callback below can capture it; a null argument starts a
        // fresh object, and otherwise the caller's fields are kept and extended.
        final JSONObject params;
        if (jsonObject == null) {
            params = new JSONObject();
        } else {
            params = jsonObject;
        }
        add(params, "pull_id", pullId);
        add(params, "client_time", reqTime);
        add(params, "is_foreground", isActive);
        add(params, "is_active", isForeGround);
        add(params, "scene_id", pullStatus);
        add(params, "trigger_type", pullType);
        add(params, "api_strategy", apiStrategy);
        if (!TextUtils.isEmpty(scene)) {
            add(params, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(params, "branch_scene", branchScene);
            }
        }
        add(params, "pull_version", PullSupport.getInstance().getPullVersion().version);
        // onEventV3 runs inside the callback, so pull_request is sent only when
        // getClientFeatureAsync calls back, and if it never calls back no event is sent.
        PushServiceManager.get().getPushExternalService().getClientFeatureService()
                .getClientFeatureAsync(new IFeatureCallBack() {
                    @Override
                    public void onFeatureCallBack(JSONObject jsonObject) {
                        // A null feature result still sends the event, just without
                        // client_feature.
                        if (jsonObject != null) {
                            add(params, "client_feature", jsonObject);
                        }
                        onEventV3(false, "pull_request", params);
                    }
                }, "event_pull_request");
    }

    public final void addPullRequestResultParams(final JSONObject jsonObject, long pullId, final int isActive, final int isForeGround, final int pullStatus, final String resultType,
                                            final int sdkCode, final int sourceType, int apiStrategy,
                                            String scene, final String branchScene) {
        final JSONObject params;
        if (jsonObject == null) {
            params = new JSONObject();
        } else {
            params = jsonObject;
        }
        add(params, "pull_id", pullId);
        add(params, "is_foreground", isActive);
        add(params, "is_active", isForeGround);
        add(params, "result", pullStatus);
        add(params, "reason", resultType);
        add(params, "scene_id", sdkCode);
        add(params, "trigger_type", sourceType);
        add(params, "api_strategy", apiStrategy);
        // client_time here is the time of the report itself, while pull_request uses the reqTime
        // the caller passes in.
        add(params, "client_time", System.currentTimeMillis());
        if (!TextUtils.isEmpty(scene)) {
            add(params, "scene", scene);
            if (!TextUtils.isEmpty(branchScene)) {
                add(params, "branch_scene", branchScene);
            }
        }
        add(params, "pull_version", PullSupport.getInstance().getPullVersion().version);
        // Unlike addPullRequestParams, the result event is sent synchronously with no
        // client-feature lookup.
        onEventV3(false, "pull_request_result", params);
    }

    @Override
    public void onEventV3(boolean allowUpload, String eventType, JSONObject jsonObject) {
        // A null payload is replaced so that every event still carries the ab fields.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        AbProvider abProvider = androidx.compose.ui.graphics.vector.a_2.y().n;
        // A missing provider, a null value or an empty value all give an empty ab_version_libra,
        // so that key is never null.
        String libabVersion = abProvider == null ? "" : abProvider.getAbVersion();
        add(jsonObject, "ab_version", PullSupport.getInstance().getPullSettingsService().getAbVersion());
        add(jsonObject, "ab_version_libra", TextUtils.isEmpty(libabVersion) ? "" : libabVersion);
        PullUtilsKtKt.logInfo("PullEventServiceImpl", "[on event] event name is " + eventType + " params is " + jsonObject.toString());
        // Upload goes through the alliance service's onEventV3WithHttp, with allowUpload passed
        // through unchanged.
        PushServiceManager.get().getIAllianceService().onEventV3WithHttp(allowUpload, eventType, jsonObject);
    }
}
