package com.ss.android.pull.support.service;

import android.content.Context;

import com.bytedance.common.push.interfaze.ApiCallback;
import com.bytedance.common.push.interfaze.ApiResponse;

import org.json.JSONObject;

import push.badge.PullConfig;

public interface IPullRequestService {
    /**
     * 异步进行拉活接口请求。
     *
     * @param pullId   请求发起场景pull_id
     * @param sign     请求参数签名字段
     * @param sceneId  请求发起场景2.0统一编排方案id，等于对应的PullContent中的codemap。
     * @param callback 请求结果回调
     */
    void doRequest(long pullId, boolean sign, int sceneId, ApiCallback<PullConfig> callback);

    /**
     * Overload that also passes an event name and a content string; like the first form, its
     * result arrives only through the callback.
     */
    void doRequest(long pullId, boolean sign, int sceneId, String eventName, String contentStr,
                   ApiCallback<PullConfig> callback);

    /**
     * 同步进行拉活接口请求，调用后可以直接获取结果；
     * 该接口仅供高阶定制时使用，请勿直接调用！！！
     *
     * @param pullId  请求发起场景pull_id
     * @param sign    请求参数签名字段
     * @param sceneId 请求发起场景2.0统一编排方案id，等于对应的PullContent中的codemap。
     * @return 返回拉活策略
     */
    ApiResponse<PullConfig> doRequest(long pullId, boolean sign, int sceneId, String iesId, String iesGroupId);

    /**
     * Builds the red badge request body for the given version; sign is the same flag taken by
     * doRequest.
     */
    JSONObject getRedBadgeRequestBody(int redbadgeVersion, boolean sign);

    JSONObject getNotificationInfo(Context context, String bizType);



}
