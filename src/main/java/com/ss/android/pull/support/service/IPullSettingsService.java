/*
 * Declares the settings and cache layer behind pull requests: flags that choose old or new APIs,
 * some per show scene, cached strategy and red-badge data, and request timing and rate limits.
 * Most timing and limit queries come in pairs, one bare and one taking badgeSupportCode, params
 * and an app-id-secret sign. The onRequestSuccess and onRequestFailed callbacks report each
 * request's outcome, and their longer overloads add scene, event name and params.
 */
package com.ss.android.pull.support.service;

import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;
import com.bytedance.push.settings.pull.PullSettingsModel;

import result.PullResult;

import org.json.JSONObject;

import push.badge.BadgeShowRecord;
import push.badge.PullConfig;
import push.badge.PullStrategy;
import push.badge.RedBadgeBody;

public interface IPullSettingsService {


    //region 支持streamApi1.0布控策略
    /**********************start =支持streamApi1.0布控策略==********************************/

    /**
     * 更新配置
     */
    void updateSettings(JSONObject appSettings);

    // 是否已经完成了当前的适配方案，与具体的布控策略无关
    boolean isAllowUseNewApi(int showScene);

    // 是否需要请求老的compose 接口
    boolean isNeedRequestOldComposeApi(int showScene);

    // 是否切换了本地推 1.0 streamApi迭代
    boolean isUseNewAllianceLocalPushApi();

    // 是否切换了角标 1.0 streamApi迭代
    boolean isUseNewAllianceRedBadgeApi();


    // 是否切换了本地推 1.0 普通远端闭源接口
    boolean isUseNewOnlineLocalPushApi();

    // 是否切换了角标 1.0 普通远端闭源接口
    boolean isUseNewOnlineRedBadgeApi();

    /**
     * 是否废弃了protoBuf协议
     *
     * @return true：接入新协议；false：接入老的ProtoBuf协议
     */
    boolean isUseNewApi();

    /**
     * 按场景判断是否使用新接口
     */
    boolean isUseNewApi(int showScene);

    // 是否使用了新下行：纯布控数据+silent布控数据
    boolean isUseNewLocalPush();

    // 是否使用了新下行，目前只负责控制角标是否使用新下行
    boolean isUseNewRedBadge();

    // <----------------- 下行清理等逻辑 ----------------->//
    // 更新abVersion，供上行平台使用
    void updateAbVersion(String settingsAbVersion);

    // 上行接口
    String getAbVersion();

    // 是否有准备上行的角标数据
    boolean hasNotShownRedBadge();

    // 当前多少天未展示上行的角标数量
    int lastNotShownRedBadgeDayIntervalFromCur();

    // 更新准备上行的角标数据的变动
    void updateHasNotShownRedBadgeCount(boolean isShowRedBadgeLocalChange);

    // 角标展示清理等逻辑
    void onRedBadgeShow();

    /**********************end===========================************************************/
    //endregion

    /**
     * 更新下行策略数据，主要是scene id&策略列表
     */
    void savePullStrategyToCache(PullStrategy pullStrategy);

    /**
     * 获取缓存中的策略
     */
    PullStrategy getPullStrategyFromCache();

    /**
     * 获取缓存中的红点数据
     */
    RedBadgeBody getRedBadgeBodyFromCache();

    /**
     * 获取缓存中的红点数据，每个场景的存储的key和ttl等是独立的
     */
    String getRedBadgeStrategy(int sceneId);

    /**
     * 保存或者更新缓存中的红点数据
     */
    void saveRedBadgeBodyToCache(RedBadgeBody content);

    /**
     * 获取布控策略过期时间
     */
    int getApiStrategy();

    /**
     * 获取当前的请求的场景ID，主要是compose001需要依据此规则进行策略下发
     */
    int getSceneIdV2();

    /**
     * 设置当前的请求的场景ID,主要是compose001需要依据此规则进行策略下发
     */
    void setSceneIdV2(int sceneId);

    PullSettingsModel getPullSettingsModel();

    LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettingsModel();

    /**
     * 判断是否超过发送频率限制。
     *
     * @return 频率限制判断的结果
     */
    PullResult isAllowPullRequest();

    /**
     * 判断是否超过发送频率限制。
     *
     * @return 频率限制判断的结果
     */
    PullResult isAllowPullRequest(int badgeSupportCode, String params, String pullApiAppIdSecretSign);

    /**
     * Rate-limit check for the strategy request, kept apart from the isAllowPullRequest overloads
     * that gate the pull request itself.
     */
    PullResult isAllowPullStrategyRequest();

    /**
     * Expected time in milliseconds of the current local-push request, scoped by badge support
     * code, params and sign, unlike the bare overload below.
     */
    long getExpectCurRequestLocalPushTimeInMill(int badgeSupportCode, String params, String pullApiAppIdSecretSign);

    /**
     * Bare form of the query above, with no badge support code, params or sign.
     */
    long getExpectCurRequestLocalPushTimeInMill();

    /**
     * Red-badge counterpart of getExpectCurRequestLocalPushTimeInMill, taking the same scoping
     * arguments.
     */
    long getExpectCurRequestRedBadgeTimeInMill(int badgeSupportCode, String params, String pullApiAppIdSecretSign);

    long getExpectCurRequestRedBadgeTimeInMill();

    /**
     * Time of the last red-badge request; the bare and parameterized overloads of the two
     * last-request getters are interleaved, so match them by name and argument list.
     */
    long getLastRequestRedBadgeTime(int badgeSupportCode, String params, String pullApiAppIdSecretSign);

    long getLastRequestLocalPushTime();

    /**
     * Local-push last-request time scoped by the same three arguments as the red-badge form above.
     */
    long getLastRequestLocalPushTime(int badgeSupportCode, String params, String pullApiAppIdSecretSign);

    long getLastRequestRedBadgeTime();

    /**
     * 获取下次本地推拉活间隔时间，单位：ms
     *
     * @return 毫秒值
     */
    long getNextRequestLocalPushIntervalInMill(long pullId);

    /**
     * 获取下次角标拉活间隔时间，单位：ms
     *
     * @return 毫秒值
     */
    long getNextRequestRedBadgeIntervalInMill(long pullId);

    /**
     * 获取下次拉活策略重试拉活间隔时间，单位：ms。
     *
     * @return 毫秒值
     */
    long getNextRequestIntervalForReTryInMill();

    /**
     * 更新拉活策略的展示状态
     *
     * @param requestPullStrategy 是否是策略拉活
     * @param isShow              是否展示
     */
    void onRequestSuccess(PullConfig pullConfig, final boolean requestPullStrategy, final boolean isShow);

    /**
     * Extended success callback that carries the show scene, event name and params along with the
     * config and the two flags.
     */
    void onRequestSuccess(PullConfig pullConfig, final boolean requestPullStrategy, final boolean isShow, int showScene, String eventName, String params);

    /**
     * Failure counterpart of the extended onRequestSuccess; it takes no PullConfig, only the flags
     * and the request context.
     */
    void onRequestFailed(final boolean requestPullStrategy, final boolean isShow, int showScene, String eventName, String params);

    /**
     * Short failure form matching the three-argument onRequestSuccess.
     */
    void onRequestFailed(final boolean requestPullStrategy, final boolean isShow);

    /**
     * Returns the red-badge timing parameters as a BadgeShowRecord.
     */
    BadgeShowRecord getRedBadgeTimeParam();

}
