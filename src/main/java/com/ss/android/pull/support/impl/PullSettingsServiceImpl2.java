/*
 * Answers pull-request policy questions and stores per-request timing state, backed by
 * LocalSettings, PushOnlineSettings and a multi-process shared provider. The overloads taking
 * scenes, requestKey and componentName build a composite string key with buildKey, read last
 * request times and intervals through two in-memory maps that fall back to the shared provider,
 * and write both back together after a successful request. isAllowPullRequest combines the
 * api_strategy bit checks with these timings to decide whether red badge and local push pulls may
 * run. The overloads without those arguments pass this service to PullRequestHelper instead.
 */
package com.ss.android.pull.support.impl;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bytedance.push.settings.LocalSettings;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsManager;
import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;
import com.bytedance.push.settings.pull.PullSettingsModel;
import com.ss.android.pull.support.service.IPullSettingsService;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import push.badge.BadgeShowRecord;
import push.badge.PullConfig;
import push.badge.PullStrategy;
import push.badge.RedBadgeBody;
import result.PullResult;
import pullsupport.PullSupport;
import pullsettings.PullRequestHelper;

public final class PullSettingsServiceImpl2 implements IPullSettingsService {
    public final Context context;
    public PullSettingsModel pullSettingsModel;
    /**
     * Caches last request times in milliseconds, keyed by buildKey strings ending in
     * requestTimeKey; entries are filled lazily from the shared provider and updated by
     * saveRequestTime.
     */
    public final HashMap lastRequestTimes = new HashMap();
    /**
     * Caches request intervals in seconds, keyed by buildKey strings ending in requestIntervalKey;
     * callers multiply them by 1000 before comparing them with millisecond timestamps.
     */
    public final HashMap requestIntervals = new HashMap();

    public final LocalSettings localSettings;
    public final PushOnlineSettings pushOnlineSettings;
    /**
     * Used as the type segment of buildKey keys, so red badge and local push timings for the same
     * scene, request key and component are stored apart.
     */
    public final String redBadgeKey = "badge";
    public final String localPushKey = "local_push";
    public final String requestTimeKey = "request_time";
    public final String requestIntervalKey = "request_interval";

    public PullSettingsServiceImpl2(Application application) {
        this.context = application;
        this.pushOnlineSettings = SettingsManager.obtain(application, PushOnlineSettings.class);
        this.localSettings = SettingsManager.obtain(application, LocalSettings.class);
    }

    /**
     * A cache miss reads the provider with default 0 and stores the result, so later calls skip
     * the provider; 0 means no request has been recorded for this key.
     */
    public final long getLastRequestTime(int scenes, String requestKey, String componentName, String pushToken) {
        Long l;
        String key = buildKey(scenes, requestKey, componentName, pushToken, this.requestTimeKey);
        HashMap map = this.lastRequestTimes;
        l = (Long) map.get(key);
        if (l != null) {
            return l.longValue();
        }
        // The provider result goes into the map before the map is read, so the return below always
        // finds a non-null entry.
        map.put(key, Long.valueOf(PushMultiProcessSharedProvider.e(this.context).i(key, 0L)));
        return ((Long) map.get(key)).longValue();
    }

    /**
     * Works like getLastRequestTime but uses the interval suffix, so both maps can use the same
     * scenes, request key, component and type without their keys colliding.
     */
    public final long getRequestInterval(int scenes, String requestKey, String componentName, String type) {
        String key = buildKey(scenes, requestKey, componentName, type, this.requestIntervalKey);
        HashMap map = this.requestIntervals;
        Long l = (Long) map.get(key);
        if (l != null) {
            return l.longValue();
        }
        // Default interval is 1800 seconds when nothing has been stored yet
        map.put(key, Long.valueOf(PushMultiProcessSharedProvider.e(this.context).i(key, 1800L)));
        return ((Long) map.get(key)).longValue();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final String getAbVersion() {
        return this.localSettings.getAbVersion();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final int getApiStrategy() {
        return this.pushOnlineSettings.getPullApiStrategy();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getExpectCurRequestLocalPushTimeInMill() {
        // This and the other argument-less overloads pass this service to PullRequestHelper, which
        // can call back into the public methods here.
        return PullRequestHelper.getExpectCurRequestLocalPushTimeInMill(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getExpectCurRequestRedBadgeTimeInMill() {
        return PullRequestHelper.getExpectCurRequestRedBadgeTimeInMill(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getLastRequestLocalPushTime() {
        return PullRequestHelper.getLastRequestLocalPushTime(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getLastRequestRedBadgeTime() {
        return PullRequestHelper.getLastRequestRedBadgeTime(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettingsModel() {
        return PullRequestHelper.getLocalPushClientIntelligenceSettingsModel(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getNextRequestIntervalForReTryInMill() {
        return PullRequestHelper.getNextRequestIntervalForReTryInMill(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getNextRequestLocalPushIntervalInMill(long time) {
        return PullRequestHelper.getNextRequestLocalPushIntervalInMill(this, time);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getNextRequestRedBadgeIntervalInMill(long time) {
        return PullRequestHelper.getNextRequestRedBadgeIntervalInMill(this, time);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final PullSettingsModel getPullSettingsModel() {
        // The online settings are fetched only while the cached model is null, so a missing model
        // is looked up again on every call.
        if (this.pullSettingsModel == null) {
            this.pullSettingsModel = this.pushOnlineSettings.getPullSettings();
        }
        PullSettingsModel pullSettingsModel = this.pullSettingsModel;
        if (pullSettingsModel == null) {
            // A model that could not be loaded gets a fresh instance that is never cached, and it
            // skips the list normalization below.
            return new PullSettingsModel();
        }
        // The four scene lists are replaced with empty lists when null; the change is made on the
        // cached model, so it stays for later calls.
        if (pullSettingsModel.allowScene == null) {
            pullSettingsModel.allowScene = new ArrayList();
        }
        if (this.pullSettingsModel.allowBranchScene == null) {
            this.pullSettingsModel.allowBranchScene = new ArrayList();
        }
        if (this.pullSettingsModel.allowLoopScene == null) {
            this.pullSettingsModel.allowLoopScene = new ArrayList();
        }
        if (this.pullSettingsModel.allowLoopBranchScene == null) {
            this.pullSettingsModel.allowLoopBranchScene = new ArrayList();
        }
        return this.pullSettingsModel;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final PullStrategy getPullStrategyFromCache() {
        return PullRequestHelper.getPullStrategyFromCache(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final RedBadgeBody getRedBadgeBodyFromCache() {
        String redBadgeBody = this.localSettings.getRedBadgeBody();
        // An empty stored string or JSON that does not parse both yield null; a parse error only
        // prints its stack trace.
        if (!TextUtils.isEmpty(redBadgeBody)) {
            try {
                return new RedBadgeBody(new JSONObject(redBadgeBody));
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final String getRedBadgeStrategy(int sceneId) {
        // The sceneId argument is not consulted; the value always comes from the online settings.
        return this.pushOnlineSettings.getRedBadgeStrategy();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final BadgeShowRecord getRedBadgeTimeParam() {
        LocalSettings localSettings = this.localSettings;
        BadgeShowRecord badgeShowRecord = new BadgeShowRecord(localSettings.getRedBadgeTimeParams());
        // The show count is daily. If the last show was not today and the count is positive, the
        // count is set to 0 and stored. For example, a record from yesterday with count 3 comes
        // back with count 0.
        if (!DateUtils.isToday(badgeShowRecord.lastBadgeShowTime) && badgeShowRecord.badgeShowTimes > 0) {
            badgeShowRecord.badgeShowTimes = 0;
            localSettings.setRedBadgeTimeParams(badgeShowRecord.toString());
        }
        return badgeShowRecord;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final int getSceneIdV2() {
        return this.localSettings.getSceneIdV2();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean hasNotShownRedBadge() {
        return this.localSettings.hasNotShownRedBadge();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final PullResult isAllowPullRequest() {
        return PullRequestHelper.isAllowPullRequest(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final PullResult isAllowPullStrategyRequest() {
        return PullRequestHelper.isAllowPullStrategyRequest(this);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isAllowUseNewApi(int sceneId) {
        // Scene 1 checks the online bits (2 red badge, 32 local push), scene 2 checks the alliance
        // bits (512 red badge, 8192 local push), and any other scene gets false.
        if (sceneId != 1) {
            if (sceneId != 2) {
                return false;
            }
            return isUseNewAllianceRedBadgeApi() || isUseNewAllianceLocalPushApi();
        }
        return isUseNewOnlineRedBadgeApi() || isUseNewOnlineLocalPushApi();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isNeedRequestOldComposeApi(int apiStrategy) {
        // True unless both alliance bits are set. For example, 8704 (8192 | 512) gives false,
        // while 8192 alone gives true.
        return (apiStrategy & 8192) != 8192 || (apiStrategy & 512) != 512;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewAllianceLocalPushApi() {
        return (this.pushOnlineSettings.getPullApiStrategy() & 8192) == 8192;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewAllianceRedBadgeApi() {
        return (this.pushOnlineSettings.getPullApiStrategy() & 512) == 512;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewApi(int apiStrategy) {
        // Any non-zero strategy counts as new API, including values with none of the bits tested
        // elsewhere.
        return apiStrategy != 0;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewApi() {
        int pullApiStrategy = this.pushOnlineSettings.getPullApiStrategy();
        android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "pullApiStrategy is for " + pullApiStrategy);
        return pullApiStrategy != 0;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewLocalPush() {
        boolean useNew;
        int pullApiStrategy = this.pushOnlineSettings.getPullApiStrategy();
        // The bit tested depends on the configured scene id from the PullSupport singleton: scene
        // 1 uses bit 32 and scene 2 uses bit 8192. For example, strategy 34 with scene 1 gives
        // true. Any other scene gives false.
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            useNew = (pullApiStrategy & 32) == 32;
        } else {
            useNew = PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2 && (pullApiStrategy & 8192) == 8192;
        }
        if (useNew) {
            return true;
        }
        return false;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewOnlineLocalPushApi() {
        return (this.pushOnlineSettings.getPullApiStrategy() & 32) == 32;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewOnlineRedBadgeApi() {
        return (this.pushOnlineSettings.getPullApiStrategy() & 2) == 2;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final boolean isUseNewRedBadge() {
        boolean useNew;
        int pullApiStrategy = this.pushOnlineSettings.getPullApiStrategy();
        // Same scene dispatch as isUseNewLocalPush, but scene 1 tests bit 2 and scene 2 tests bit
        // 512.
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            useNew = (pullApiStrategy & 2) == 2;
        } else {
            useNew = PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2 && (pullApiStrategy & 512) == 512;
        }
        if (useNew) {
            return true;
        }
        return false;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final int lastNotShownRedBadgeDayIntervalFromCur() {
        LocalSettings localSettings = this.localSettings;
        // Returns -1 when nothing is pending or the timestamp is not positive;
        // updateHasNotShownRedBadgeCount stores -1 when the flag is cleared.
        if (!localSettings.hasNotShownRedBadge()) {
            return -1;
        }
        long lastNotShownRedBadgeTimeStamp = localSettings.getLastNotShownRedBadgeTimeStamp();
        if (lastNotShownRedBadgeTimeStamp <= 0) {
            return -1;
        }
        // Whole days elapsed, truncated by integer division. For example, 30 hours ago gives
        // 108000000 / 86400000 = 1.
        return (int) ((System.currentTimeMillis() - lastNotShownRedBadgeTimeStamp) / 86400000);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void onRedBadgeShow() {
        // getRedBadgeTimeParam may already have reset and stored a stale count; the check below
        // also covers a stale record whose count is 0.
        BadgeShowRecord badgeShowRecord = getRedBadgeTimeParam();
        if (!DateUtils.isToday(badgeShowRecord.lastBadgeShowTime)) {
            badgeShowRecord.badgeShowTimes = 0;
        }
        // For example, a record last shown yesterday with count 2 becomes count 1. The previous
        // show time moves into lastLastBadgeShowTime and the current time is stamped before the
        // record is saved.
        badgeShowRecord.badgeShowTimes++;
        badgeShowRecord.lastLastBadgeShowTime = badgeShowRecord.lastBadgeShowTime;
        badgeShowRecord.lastBadgeShowTime = System.currentTimeMillis();
        this.localSettings.setRedBadgeTimeParams(badgeShowRecord.toString());
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void onRequestFailed(boolean redBadge, boolean localPush) {
        PullRequestHelper.onRequestFailed(this, redBadge, localPush);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void onRequestSuccess(PullConfig pullConfig, boolean redBadge, boolean localPush) {
        PullRequestHelper.onRequestSuccess(this, pullConfig, redBadge, localPush);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void savePullStrategyToCache(PullStrategy pullStrategy) {
        PullRequestHelper.savePullStrategyToCache(this, pullStrategy);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void saveRedBadgeBodyToCache(RedBadgeBody redBadgeBody) {
        if (redBadgeBody != null) {
            String string = redBadgeBody.toString();
            if (!TextUtils.isEmpty(string)) {
                this.localSettings.setRedBadgeBody(string);
            }
        }
    }

    public final void saveRequestInterval(String requestKey, int scenes, String componentName, String type, long interval) {
        // Unlike the getters, the parameters put requestKey before scenes. The memory cache is
        // updated first, so getRequestInterval returns the new value at once, and the same key and
        // value are then put into the provider editor's ContentValues.
        String key = buildKey(scenes, requestKey, componentName, type, this.requestIntervalKey);
        this.requestIntervals.put(key, Long.valueOf(interval));
        io.ktor.client.plugins.api.c editor = PushMultiProcessSharedProvider.e(this.context).e();
        ((ContentValues) editor.b).put(key, Long.valueOf(interval));
        editor.c();
    }

    public final void saveRequestTime(String requestKey, int scenes, String componentName, String type, long time) {
        // Same write-through as saveRequestInterval, but into lastRequestTimes under the
        // request-time suffix.
        String key = buildKey(scenes, requestKey, componentName, type, this.requestTimeKey);
        this.lastRequestTimes.put(key, Long.valueOf(time));
        io.ktor.client.plugins.api.c editor = PushMultiProcessSharedProvider.e(this.context).e();
        ((ContentValues) editor.b).put(key, Long.valueOf(time));
        editor.c();
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void setSceneIdV2(int sceneId) {
        this.localSettings.setSceneIdV2(sceneId);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void updateAbVersion(String abVersion) {
        this.localSettings.setAbVersion(abVersion);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void updateHasNotShownRedBadgeCount(boolean hasNotShown) {
        LocalSettings localSettings = this.localSettings;
        // Clearing the flag stores timestamp -1 and setting it stores the current time, which is
        // what lastNotShownRedBadgeDayIntervalFromCur measures from.
        if (!hasNotShown) {
            localSettings.setLastNotShownRedBadgeTimeStamp(-1L);
        } else {
            localSettings.setLastNotShownRedBadgeTimeStamp(System.currentTimeMillis());
        }
        localSettings.setHasNotShownRedBadge(hasNotShown);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void updateSettings(JSONObject settings) {
        if (settings != null) {
            // -1 marks an absent or non-numeric api_strategy, so the stored strategy is
            // overwritten only when the JSON supplies a value.
            int apiStrategy = settings.optInt("api_strategy", -1);
            settings.optString("red_badge_strategy");
            if (apiStrategy != -1) {
                this.pushOnlineSettings.setPullApiStrategy(apiStrategy);
            }
        }
    }

    /**
     * Joins the parts with '-'. For example, buildKey(1, "req", "comp", "badge", "request_time")
     * gives "1-req-comp-badge-request_time"; by Java string concatenation a null part becomes
     * "null".
     */
    public static String buildKey(int scenes, String requestKey, String componentName, String type, String suffix) {
        return scenes + "-" + requestKey + "-" + componentName + "-" + type + "-" + suffix;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void onRequestFailed(boolean redBadge, boolean localPush, int scenes, String requestKey, String componentName) {
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final void onRequestSuccess(PullConfig pullConfig, boolean redBadge, boolean localPush, int scenes, String requestKey, String componentName) {
        // One timestamp is shared by both types, so their recorded request times are equal when
        // both succeed together.
        long currentTimeMillis = System.currentTimeMillis();
        if (redBadge) {
            saveRequestTime(requestKey, scenes, componentName, this.redBadgeKey, currentTimeMillis);
            long interval = pullConfig.redBadgeIntervalSec;
            // A negative per-type interval falls back to the general interval. For example,
            // redBadgeIntervalSec -1 with requestIntervalSec 600 stores 600 seconds.
            if (interval < 0) {
                interval = pullConfig.requestIntervalSec;
            }
            saveRequestInterval(requestKey, scenes, componentName, this.redBadgeKey, interval);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "[onRequestSuccess] set  RedBadgeRequestInterval to " + interval);
        }
        if (localPush) {
            saveRequestTime(requestKey, scenes, componentName, this.localPushKey, currentTimeMillis);
            long localPushInterval = pullConfig.localPushIntervalSec;
            if (localPushInterval < 0) {
                localPushInterval = pullConfig.requestIntervalSec;
            }
            saveRequestInterval(requestKey, scenes, componentName, this.localPushKey, localPushInterval);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "[onRequestSuccess] set  LocalPushRequestInterval to " + localPushInterval);
        }
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getExpectCurRequestLocalPushTimeInMill(int scenes, String requestKey, String componentName) {
        long lastRequestTime = getLastRequestTime(scenes, requestKey, componentName, this.localPushKey);
        // 0 means no recorded request, and the method returns 0 instead of adding an interval to
        // it.
        if (lastRequestTime == 0) {
            return 0L;
        }
        // The interval is in seconds and converted to milliseconds. For example, a last time of
        // 1000000 ms with the default 1800 s gives 1000000 + 1800000 = 2800000.
        return (getRequestInterval(scenes, requestKey, componentName, this.localPushKey) * 1000) + lastRequestTime;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getExpectCurRequestRedBadgeTimeInMill(int scenes, String requestKey, String componentName) {
        long lastRequestTime = getLastRequestTime(scenes, requestKey, componentName, this.redBadgeKey);
        if (lastRequestTime == 0) {
            return 0L;
        }
        return (getRequestInterval(scenes, requestKey, componentName, this.redBadgeKey) * 1000) + lastRequestTime;
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getLastRequestLocalPushTime(int scenes, String requestKey, String componentName) {
        return getLastRequestTime(scenes, requestKey, componentName, this.localPushKey);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final long getLastRequestRedBadgeTime(int scenes, String requestKey, String componentName) {
        return getLastRequestTime(scenes, requestKey, componentName, this.redBadgeKey);
    }

    @Override // com.ss.android.pull.support.service.IPullSettingsService
    public final PullResult isAllowPullRequest(int scenes, String requestKey, String componentName) {
        boolean redBadgeAllowed;
        boolean localPushAllowed;
        PullResult pullResult = new PullResult();
        long currentTimeMillis = System.currentTimeMillis();
        String badgeType = this.redBadgeKey;
        String localPushType = this.localPushKey;
        boolean useNewRedBadge = isUseNewRedBadge();
        boolean useNewLocalPush = isUseNewLocalPush();
        if (useNewRedBadge) {
            // The time and interval are read only when this type is enabled, so a disabled type
            // never loads its provider entries into the caches.
            long lastRequestTime = getLastRequestTime(scenes, requestKey, componentName, badgeType);
            long requestInterval = getRequestInterval(scenes, requestKey, componentName, badgeType);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "lastPullRedBadgeTime:" + lastRequestTime + " pullRedBadgeRequestIntervalInSecond:" + requestInterval);
            // Strictly greater. With no recorded request the last time is 0, so elapsed time is
            // the current epoch time and the check passes.
            redBadgeAllowed = currentTimeMillis - lastRequestTime > requestInterval * 1000;
        } else {
            redBadgeAllowed = false;
        }
        if (useNewLocalPush) {
            long lastLocalPushRequestTime = getLastRequestTime(scenes, requestKey, componentName, localPushType);
            long localPushRequestInterval = getRequestInterval(scenes, requestKey, componentName, localPushType);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "lastPullLocalPushTime:" + lastLocalPushRequestTime + " pullLocalPushRequestIntervalInSecond:" + localPushRequestInterval);
            localPushAllowed = currentTimeMillis - lastLocalPushRequestTime > localPushRequestInterval * 1000;
        } else {
            localPushAllowed = false;
        }
        // This test comes before the throttling result, so a disabled strategy reports its own
        // message rather than "frequency controlled".
        if (!useNewLocalPush && !useNewRedBadge) {
            pullResult.code = -1;
            pullResult.message = "settings of api_strategy is disable";
            return pullResult;
        }
        // Bit 1 marks red badge, bit 0x10 marks local push
        if (redBadgeAllowed || localPushAllowed) {
            // For example, both types allowed gives 17, only local push gives 16, and only red
            // badge gives 1.
            pullResult.code = (localPushAllowed ? 16 : 0) | (redBadgeAllowed ? 1 : 0);
            return pullResult;
        }
        // Reached when at least one type is enabled but every enabled type is still inside its
        // interval.
        pullResult.code = -1;
        pullResult.message = "frequency controlled";
        return pullResult;
    }
}
