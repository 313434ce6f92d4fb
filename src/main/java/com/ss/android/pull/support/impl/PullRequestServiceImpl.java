/*
 * Builds and posts the compose-data pull request and turns its outcome into an ApiResponse or a
 * callback. The five-argument doRequest assembles query parameters from the pull configuration,
 * the settings and the device state. It then builds a JSON body holding red-badge data and, for a
 * named scene, notification and scene info. The other doRequest overloads delegate to it.
 * getRedBadgeRequestBody and getNotificationInfo supply parts of that body and catch their own
 * errors, returning an empty or partial JSONObject. Failures while building the body, posting or
 * parsing are caught and become a PullResult with status -1.
 */
package com.ss.android.pull.support.impl;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.PullUtilsKtKt;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.common.push.interfaze.ApiResponse;
import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.push.utils.RomUtils;
import com.ss.android.pull.support.service.IPullRequestService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import push.badge.BadgeShowRecord;
import push.badge.PullConfig;
import pullsupport.PullSupport;
import app.utils.CommonUtils;
import base.AppContextHolder;
import result.PullResult;
import pushnetwork.PushNetworkClient;
import pushsupport.PushSupporter;
import pushutils.ProcessUtils2;
import requestparams.RequestParamUtils;

public final class PullRequestServiceImpl implements IPullRequestService {
    private static final String TAG = "PullRequestServiceImpl";

    @Override
    public void doRequest(final long now,
                          final boolean isBackground,
                          final int pullStrategy,
                          final ApiCallback callback) {
        // Null scene and branch scene mean the body carries no noti_info or scene_info.
        doRequest(now, isBackground, pullStrategy, null, null, callback);
    }

    @Override
    public void doRequest(final long now,
                          final boolean isBackground,
                          final int pullStrategy,
                          final String pullScene,
                          final String branchPullScene,
                          final ApiCallback callback) {
        // The request runs synchronously on the calling thread before any callback. onSuccess
        // fires only when the status is 1 and a response exists; every other case goes to onFailed
        // with the same result. With a null callback the response is dropped.
        final ApiResponse apiResponse = doRequest(now, isBackground, pullStrategy, pullScene, branchPullScene);
        if (callback != null) {
            final PullResult result = apiResponse.result;
            if (result.status == 1) {
                final Object response = apiResponse.response;
                if (response != null) {
                    callback.onSuccess(response);
                    return;
                }
            }
            callback.onFailed(result);
        }
    }


    @Override
    public ApiResponse doRequest(final long now,
                                 final boolean isBackground,
                                 final int pullStrategy,
                                 final String pullScene,
                                 final String branchPullScene) {
        PushSupporter.getInstance().getCommonParamsService();
        // pullConfig stays null unless both the post and the PullConfig construction succeed, so a
        // failed ApiResponse carries a null response.
        PullConfig pullConfig = null;
        PullResult result;
        final Map<String, String> requestQueryParams = RequestParamUtils.getRequestQueryParams(null);
        final PullConfiguration pullConfiguration = PullSupport.getInstance()
                .getPullService().getPullConfiguration();
        // scene_id and pull_aid_and_dids are always sent, while device_id is added only when it is
        // non-empty.
        requestQueryParams.put("scene_id", String.valueOf(pullConfiguration.getSceneId()));
        requestQueryParams.put("pull_aid_and_dids", pullConfiguration.getPullAidAndDids());
        final String did = pullConfiguration.getDid();
        if (!TextUtils.isEmpty(did)) {
            requestQueryParams.put("device_id", did);
        }
        // api_strategy is the caller's value, while red_badge_strategy comes from settings for the
        // configured scene.
        requestQueryParams.put("api_strategy", String.valueOf(pullStrategy));
        requestQueryParams.put("red_badge_strategy",
                PullSupport.getInstance().getPullSettingsService()
                        .getRedBadgeStrategy(pullConfiguration.getSceneId()));
        requestQueryParams.put("pull_id", String.valueOf(PullSupport.getInstance()
                .getPullService().getPullId()));
        requestQueryParams.put("is_background", String.valueOf(isBackground ? 1 : 0));
        // client_time is the wall-clock time when the parameters are built. It is separate from
        // now, which is passed to PullConfig.
        requestQueryParams.put("client_time", String.valueOf(System.currentTimeMillis()));
        final AppContextHolder appContextHolder = PushSupporter.getInstance().getConfigurationService()
                .getAppContextHolder();
        // the debug mode is read once from the system property and cached
        if (ProcessUtils2.debugMode == -1) {
            final String debugModeProperty = RomUtils.getInstance().get("log.tag.push.debug_mode");
            if (TextUtils.isEmpty(debugModeProperty)) {
                ProcessUtils2.debugMode = 0;
            } else {
                try {
                    ProcessUtils2.debugMode = Integer.parseInt(debugModeProperty);
                } catch (Throwable e) {
                    ProcessUtils2.debugMode = 0;
                }
            }
        }
        if (ProcessUtils2.debugMode == 1) {
            requestQueryParams.put("debug_mode", "true");
        }
        // The doze and kill durations are added only when ProcessUtils2 reports that they should
        // be sent for this application.
        if (ProcessUtils2.shouldReportProcessDuration(appContextHolder.application)) {
            requestQueryParams.put("process_doze_duration",
                    String.valueOf(PushServiceManager.get().getIPushStatisticsExternalService()
                            .getValidDeviceDozeDuration(appContextHolder.application)));
            requestQueryParams.put("process_kill_duration",
                    String.valueOf(PushServiceManager.get().getIPushStatisticsExternalService()
                            .getValidDeviceKillDuration(appContextHolder.application)));
        }
        final String url = CommonUtils.buildApiUrl("/cloudpush/pull_compose_data/");
        final NetworkClient.ReqContext context = new NetworkClient.ReqContext();
        context.addCommonParams = false; //不使用推送默认通用参数

        // The query map is folded into the URL at this point, so entries added to it afterwards
        // would not be sent.
        final String finalRequestUrl = ProcessUtils2.buildUrlWithParams(url, requestQueryParams);
        try {
            final JSONObject requestBody = new JSONObject();

            // The flag passed is the negation of curIsWorkerProcess, and getRedBadgeRequestBody
            // receives it as its isBackground parameter.
            final JSONObject redBadgeRequestBody = getRedBadgeRequestBody(pullConfiguration.getSceneId(),
                    !PushServiceManager.get().getPushExternalService().curIsWorkerProcess(appContextHolder.application));
            requestBody.put("red_badge", redBadgeRequestBody);
            // noti_info and scene_info are added only for a non-empty pullScene, and branch_scene
            // additionally needs a non-empty branchPullScene.
            if (!TextUtils.isEmpty(pullScene)) {
                requestBody.put("noti_info", getNotificationInfo(appContextHolder.application, pullScene));
                final JSONObject sceneInfo = new JSONObject();
                // An error while filling sceneInfo is printed, and the possibly partial object is
                // still attached.
                try {
                    sceneInfo.put("scene", pullScene);
                    if (!TextUtils.isEmpty(branchPullScene)) {
                        sceneInfo.put("branch_scene", branchPullScene);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                requestBody.put("scene_info", sceneInfo);
            }
            final ArrayList<Pair<String, String>> requestBodies = new ArrayList<>();
            // The whole JSON body is sent as a single form field named data.
            requestBodies.add(new Pair<>("data", requestBody.toString()));
            // The monitor is notified before posting, so it sees requests that later fail as well.
            PushServiceManager.get().getPushExternalService().getPushSdkMonitorService()
                    .onContentRequest("post_compose", pullStrategy,
                            pullConfiguration.getSceneId());
            final String rawJson = PushNetworkClient.getInstance().post(finalRequestUrl, requestBodies,
                    ProcessUtils2.getRequestHeaders(null), context);
            // Status 1 is set only after the post and the PullConfig parse both complete; a throw
            // from either lands in the catch below.
            pullConfig = new PullConfig(rawJson, now);
            result = new PullResult();
            result.status = 1;
        } catch (Throwable e) {
            // Any non-HTTP failure gets code -100, while a CommonHttpException supplies its
            // response code, for example 500.
            int responseCode = -100;
            if (e instanceof CommonHttpException) {
                responseCode = ((CommonHttpException) e).getResponseCode();
            }
            final String errorMessage = e.getMessage();
            result = new PullResult();
            result.status = -1;
            result.errorCode = responseCode;
            result.errorMessage = errorMessage;
            PullUtilsKtKt.logError(TAG, "request pull failed, error is  " + errorMessage);
            e.printStackTrace();
        }
        return new ApiResponse(pullConfig, result);
    }

    @Override
    public JSONObject getRedBadgeRequestBody(final int sceneId, final boolean isBackground) {
        try {
            final Application appContext = PushSupporter.getInstance().getConfigurationService()
                    .getAppContextHolder().application;
            JSONObject redBadgeRequestBody = PushServiceManager.get().getIRedBadgeExternalService()
                    .getRedBadgeRequestBody(appContext, isBackground);
            if (redBadgeRequestBody == null) {
                redBadgeRequestBody = new JSONObject();
            }
            PullUtilsKtKt.logInfo(TAG, "redBadgeRequestBody from RedBadgeExternalService is " + redBadgeRequestBody.toString());
            // 24 * 3600 * 1000 = 86,400,000 ms, which is one day and fits in an int.
            final long validTimeRange = 24 * 3600 * 1000;
            final List<Long> redBadgeShowHistoryList = PushServiceManager.get()
                    .getIRedBadgeExternalService().getRedBadgeShowHistoryList(appContext);
            final JSONArray jsonArray = new JSONArray();
            // Each show time is kept only if it is at most one day old. A time 3,600,000 ms ago is
            // kept, a time 90,000,000 ms ago is dropped, and a time exactly 86,400,000 ms ago is
            // kept because of the <= comparison.
            for (final long showTime : redBadgeShowHistoryList) {
                final boolean isRequestShowTime = (System.currentTimeMillis() - showTime) <= validTimeRange;
                if (isRequestShowTime) {
                    jsonArray.put(showTime);
                }
            }
            redBadgeRequestBody.put("red_badge_show_time_daily", jsonArray);
            redBadgeRequestBody.put("pull_strategy",
                    PullSupport.getInstance().getPullSettingsService()
                            .getRedBadgeStrategy(sceneId));
            final BadgeShowRecord redBadgeTimeParam = PullSupport.getInstance()
                    .getPullSettingsService().getRedBadgeTimeParam();
            PullUtilsKtKt.logInfo(TAG, "redBadgeTimeParam is " + redBadgeTimeParam.toString());
            redBadgeRequestBody.put("badge_show_times", redBadgeTimeParam.badgeShowTimes);
            // An existing last_time_paras object from the service is reused, so only its badge key
            // is overwritten and any other keys survive; the same holds for last_last_time_paras.
            JSONObject lastTimeParams = redBadgeRequestBody.optJSONObject("last_time_paras");
            if (lastTimeParams == null) {
                lastTimeParams = new JSONObject();
            }
            lastTimeParams.put("badge", redBadgeTimeParam.lastBadgeShowTime);
            redBadgeRequestBody.put("last_time_paras", lastTimeParams);
            JSONObject lastLastTimeParams = redBadgeRequestBody.optJSONObject("last_last_time_paras");
            if (lastLastTimeParams == null) {
                lastLastTimeParams = new JSONObject();
            }
            lastLastTimeParams.put("badge", redBadgeTimeParam.lastLastBadgeShowTime);
            redBadgeRequestBody.put("last_last_time_paras", lastLastTimeParams);
            return redBadgeRequestBody;
        } catch (Throwable tr) {
            tr.printStackTrace();
            return new JSONObject();
        }
    }

    @Override
    public JSONObject getNotificationInfo(final Context appContext, final String scene) {
        // The app_launch scene reads the badge number recorded at launch, and every other scene
        // reads the current badge number. On an error the object is still returned, possibly
        // holding badge_num without noti_num, or empty.
        final JSONObject notificationInfo = new JSONObject();
        try {
            final int curRedBadgeNumber;
            if (TextUtils.equals(scene, "app_launch")) {
                curRedBadgeNumber = PushServiceManager.get()
                        .getIRedBadgeExternalService().getBadgeNumberWhenAppLaunch(appContext);
            } else {
                curRedBadgeNumber = PushServiceManager.get().getIRedBadgeExternalService()
                        .getCurRedBadgeNumber(appContext);
            }
            notificationInfo.put("badge_num", curRedBadgeNumber);
            final int curNotificationNum = PushServiceManager.get()
                    .getIPushNotificationService().getNotificationNum(appContext);
            PullUtilsKtKt.logInfo(TAG, "curRedBadgeNumber:" + curRedBadgeNumber + " curNotificationNum:" + curNotificationNum);
            notificationInfo.put("noti_num", curNotificationNum);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return notificationInfo;
    }
}
