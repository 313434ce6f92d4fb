/*
 * Declares the logging calls the pull code makes. Each event has a family of overloads that differ
 * in which ids, intro strings and scene fields they carry. A generic event call covers anything
 * else. Only the signatures are fixed here; what gets recorded is up to the implementation.
 */
package com.ss.android.pull.support.service;

import org.json.JSONObject;

/**
 * The pull events the pull services log: pull start, request, request result and red badge shown or
 * not (PullEventServiceImpl).
 */
public interface IPullEventService {
    /**
     * Badge-shown event with both pull and request ids; the next overload adds scene and
     * branchScene to the same fields.
     */
    void onRedBadgeShowEvent(long pullId, long requestId, int redBadgeIsOpen, long ruleId, int badgeNum, String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum);

    void onRedBadgeShowEvent(long pullId, long requestId, int redBadgeIsOpen, long ruleId, int badgeNum, String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum, String scene, String branchScene);

    /**
     * Variants without requestId and ruleId; the second also carries pull_strategy_version.
     */
    void onRedBadgeShowEvent(long pullId, int badgeNum, String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum, String scene, String branchScene);

    void onRedBadgeShowEvent(long pullId, int badgeNum, String reasonType, int actionStatus, int inAppFlag, int printFlag, int isShowPushNum, String scene, String branchScene, int pull_strategy_version);

    /**
     * Pull start event; the second overload adds scene and branchScene to the same fields.
     */
    void onPullStartEvent(long pullId, long requestId, int pullStatus, int canRequest, String reasonType, int isActive);

    void onPullStartEvent(long pullId, long requestId, int pullStatus, int canRequest, String reasonType, int isActive, String scene, String branchScene);

    /**
     * Request event: the first two forms carry requestId and the two intro strings; the third
     * drops those but keeps the scene fields.
     */
    void onPullRequestEvent(long pullId, long requestId, String pullIntro, String criticalPullIntro, long reqTime, int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy);

    void onPullRequestEvent(long pullId, long requestId, String pullIntro, String criticalPullIntro, long reqTime, int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy, String scene, String branchScene);

    void onPullRequestEvent(long pullId, long reqTime, int isActive, int isForeGround, int pullStatus, int pullType, int apiStrategy, String scene, String branchScene);

    /**
     * Request result event: the short form omits requestId and lastRequestTime, the latter passed
     * as a String in the longer forms.
     */
    void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isActive, int isForeGround, int pullStatus, String resultType, int sdkCode, int sourceType, int apiStrategy);

    void onPullRequestResultEvent(long pullId, long requestId, String lastRequestTime, int isActive, int isForeGround, int pullStatus, String resultType, int sdkCode, int sourceType, int apiStrategy, String scene, String branchScene);

    void onPullRequestResultEvent(long pullId, int isActive, int isForeGround, int pullStatus, String resultType, int sdkCode, int sourceType, int apiStrategy, String scene, String branchScene);

    /**
     * Takes only the interval, in days, since the last red badge.
     */
    void onRedBadgeNotShownEvent(int lastRedBadgeIntervalDay);

    /**
     * Generic event named by eventType, with a JSON payload and an allowUpload flag.
     */
    void onEventV3(boolean allowUpload, String eventType, JSONObject jsonObject);
}
