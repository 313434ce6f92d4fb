/*
 * Declares the host-facing pull operations: start with a PullConfiguration during host app
 * initialization, request local push either under the periodic limit or forced, show content from
 * JSON or a PullConfig, and sync the host's badge count after it notifies.
 */
package com.ss.android.pull.support.service;

import android.content.Context;

import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.push.pull.PullScene;

import org.json.JSONObject;

import push.badge.PullConfig;
import push.badge.RedBadgeBody;

public interface IPullService {

    /**
     * 启动宿主的拉活能力，确保拉活初始化完成，务必要在宿主应用初始化的时候调用
     */
    void start(PullConfiguration pullContentConfiguration);

    PullConfiguration getPullConfiguration();

    /**
     * 宿主app初始化时调用，本地推模块初始化时调用
     */
    void initOnApplication();

    /**
     * 请求拉活能力
     * 该方法有周期性限制判断，当前不需要跳过周期限制请调用forceRequest
     */
    void requestLocalPush();

    /**
     * Same request as requestLocalPush but without the periodic limit check that method's comment
     * describes.
     */
    void forceRequest();

    void requestAndShowContent(String pushId);

    /**
     * 尝试直接给用户弹通知
     *
     * @param pullJson 弹通知的json字段
     */
    void tryShowPush(JSONObject pullJson);

    /**
     * 尝试展示通知，当前会根据配置信息，触发红点角标和本地推
     */
    void tryShow(PullConfig pullConfig);


    /**
     * 设置角标数量
     * app需要在notify之后调用setBadgeNumberFromHost来同步角标数量
     */
    void setBadgeNumberFromHost(Context context, int badgeNumberFromHost, PullScene pullScene);

    /**
     * 角标数量校验
     */
    void tryShowRedBadge(RedBadgeBody redBadgeBody, boolean isForce);

    boolean verifySign(String appIdSecret, String pullAppIdSecretSign);

    long getPullId();
}
