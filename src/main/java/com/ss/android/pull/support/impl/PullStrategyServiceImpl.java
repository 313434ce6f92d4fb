/*
 * Maps a pull scene to a strategy version and runs the matching strategy object, reporting request
 * and result events around the run. It also keeps a host badge number and fetches the current
 * strategy configuration from the server. The scene-based execute reads the cached PullStrategy
 * and picks its cold-launch, to-background or to-foreground version. It then delegates to the
 * version-based execute, which looks the version up in strategyMap.
 */
package com.ss.android.pull.support.impl;

import android.support.v4.media.PullUtilsKtKt;
import android.util.Pair;

import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.push.pull.PullScene;
import com.ss.android.pull.strategy.IPullStrategy;
import com.ss.android.pull.support.service.IPullStrategyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import push.badge.PullStrategy;
import pull.VersionedPullStrategy;
import pullsupport.PullSupport;
import app.utils.CommonUtils;
import result.PullResult;
import pushnetwork.PushNetworkClient;
import pushsupport.PushSupporter;
import pushutils.ProcessUtils2;
import requestparams.RequestParamUtils;

public final class PullStrategyServiceImpl implements IPullStrategyService {
    private static final String TAG = "PullStrategyRequestServiceImpl";
    /**
     * This value is -1 until setHostBadgeNumber runs, and getHostBadgeNumber returns it unchanged.
     */
    public int hostBadgeNumber = -1;
    // strategy version -> pull strategy
    public final HashMap strategyMap = new HashMap<>();


    public PullStrategyServiceImpl() {
        // Versions 1, 4, 10 and 11 map to VersionedPullStrategy with arguments 2, 3, 0 and 1. Any
        // other version looks up null and is reported as error 101.
        strategyMap.put(1, new VersionedPullStrategy(2));
        strategyMap.put(4, new VersionedPullStrategy(3));
        strategyMap.put(Integer.valueOf(10), new VersionedPullStrategy(0));
        strategyMap.put(11, new VersionedPullStrategy(1));
    }

    @Override
    public PullResult execute(long now, PullScene pullScene, boolean isForeground, boolean isActive, int sceneId, int sceneIdV2, int pullType, String scene, String pullOrigin) {
        PullResult result = new PullResult();
        // The cached strategy's fields are read without a null check, so it must be non-null here.
        PullStrategy pullStrategy = PullSupport.getInstance().getPullSettingsService().getPullStrategyFromCache();
        int strategyVersion;
        switch (pullScene) {
            case SCENE_COLD_LAUNCH:
                strategyVersion = pullStrategy.coldLaunchStrategy;
                break;
            case SCENE_SWITCH_TO_BACKGROUND:
                strategyVersion = pullStrategy.switchToBackgroundStrategy;
                break;
            case SCENE_SWITCH_TO_FOREGROUND:
                strategyVersion = pullStrategy.switchToForegroundStrategy;
                break;
            // An unknown scene returns status 0 and code 105 before any event is reported. The
            // message uses the scene string, giving for example "invalid scene:foo".
            default:
                result.errorCode = 105;
                result.errorMessage = "invalid scene:" + scene;
                result.status = 0;
                return result;
        }

        return execute(now, strategyVersion, isForeground, isActive, sceneId, sceneIdV2, pullType, scene, pullOrigin);
    }

    @Override
    public PullResult execute(final long now, final int strategyVersion, boolean isForeground, boolean isActive, int sceneId, int sceneIdV2, int pullType, String scene, String pullOrigin) {
        PullSupport.getInstance().getPullStrategyService();
        // The request event is sent before the lookup, so an invalid version still records both a
        // request and a result event.
        PullSupport.getInstance().getPullEventService().onPullRequestEvent(now, System.currentTimeMillis(), isForeground ? 1 : 0, isActive ? 1 : 0, sceneId, sceneIdV2, pullType, scene, pullOrigin);
        IPullStrategy strategy = (IPullStrategy) strategyMap.get(strategyVersion);
        PullResult result = new PullResult();
        // An unknown version, such as 7, gives status 0 and code 101 with the message "invalid
        // strategyVersion:7".
        if (strategy == null) {
            result.errorCode = 101;
            result.errorMessage = "invalid strategyVersion:" + strategyVersion;
            result.status = 0;
        } else {
            result = strategy.executePullStrategy(now, isForeground, isActive, sceneId, sceneIdV2, scene, pullOrigin);
        }

        // The error text is built even on success, so it includes whatever code and message the
        // strategy's result holds.
        PullSupport.getInstance().getPullEventService().onPullRequestResultEvent(now, isForeground ? 1 : 0, isActive ? 1 : 0, result.status, "errorCode:" + result.errorCode + " errorMessage:" + result.errorMessage, sceneId, sceneIdV2, pullType, scene, pullOrigin);
        return result;
    }

    @Override
    public void setHostBadgeNumber(int badgeNumber) {
        PullUtilsKtKt.logInfo(TAG, "[setHostBadgeNumber]badgeNumber:" + badgeNumber);
        this.hostBadgeNumber = badgeNumber;
    }

    @Override
    public int getHostBadgeNumber() {
        PullUtilsKtKt.logInfo(TAG, "[getHostBadgeNumber]badgeNumber:" + this.hostBadgeNumber);
        return this.hostBadgeNumber;
    }


    /**
     * 请求当前可用 PullStrategy
     */
    @Override
    public void requestStrategy(ApiCallback result) {
        // Posts synchronously and reports to the callback on the calling thread. On success, the
        // response's data.extra_str is parsed as a JSON string, and its badge_strategy field goes
        // to PullStrategy.parse. Missing data or a parse error falls through to a status -1, code
        // 101 failure that carries the raw response. Network errors use the HTTP response code, or
        // -100 for any other throwable.
        PushSupporter.getInstance().getCommonParamsService();
        final Map<String, String> requestQueryParams = RequestParamUtils.getRequestQueryParams(null);
        requestQueryParams.put("device_platform", "android");
        String url = CommonUtils.buildApiUrl("/cloudpush/pull/psort/v2/");
        final NetworkClient.ReqContext context = new NetworkClient.ReqContext();
        context.addCommonParams = false; //不使用推送默认通用参数
        String requestUrl = ProcessUtils2.buildUrlWithParams(url, requestQueryParams);
        try {
            List<Pair<String, String>> requestBodies = new ArrayList<>();
            requestBodies.add(new Pair<>("push_type", "pull_badge"));
            //prepare triggerExtra
            JSONObject triggerExtra = new JSONObject();
            triggerExtra.put("event_type", "badge_strategy");
            requestBodies.add(new Pair<>("push_type", "pull_badge"));
            requestBodies.add(new Pair<>("trigger_extra", triggerExtra.toString()));
            String rawJson = PushNetworkClient.getInstance().post(requestUrl, requestBodies, ProcessUtils2.getRequestHeaders(null), context);
            try {
                JSONObject responseJson = new JSONObject(rawJson);
                JSONObject data = responseJson.optJSONObject("data");
                if (data != null) {
                    // The strategy is nested as JSON text inside extra_str, so it is parsed twice:
                    // once into an object, then its badge_strategy string into a PullStrategy.
                    PullStrategy pullStrategy = PullStrategy.parse(new JSONObject(data.optString("extra_str")).optString("badge_strategy"));
                    result.onSuccess(pullStrategy);
                    return;
                }
            } catch (Throwable t) {
                PullUtilsKtKt.logError(TAG, "error when parse response json:" + t.getLocalizedMessage());
            }
            // This is reached only when data is absent or the parsing above threw.
            PullResult invalidResult = new PullResult();
            invalidResult.errorCode = 101;
            invalidResult.errorMessage = "response is invalid:" + rawJson;
            invalidResult.status = -1;
            result.onFailed(invalidResult);
        } catch (Throwable e) {
            int responseCode = -100;
            if (e instanceof CommonHttpException) {
                responseCode = ((CommonHttpException) e).getResponseCode();
            }

            String errorMessage = e.getMessage();
            PullResult failResult = new PullResult();
            failResult.errorCode = responseCode;
            failResult.errorMessage = errorMessage;
            failResult.status = -1;
            result.onFailed(failResult);
            PullUtilsKtKt.logError(TAG, "request pull failed, error is  " + errorMessage);
            e.printStackTrace();
        }

    }
}
