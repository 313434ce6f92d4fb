/*
 * Keeps the pull feature's settings and per-scene request bookkeeping. Feature switches are read
 * from the online settings' pull API strategy bitmask, and persistent flags and cached strings
 * live in LocalSettings. Request times and intervals for each scene are kept twice: in two
 * in-memory maps, and in PushMultiProcessSharedProvider under keys from buildKey. onRequestSuccess
 * writes those entries, and isAllowPullRequest(sceneId, channel, pullScene) reads them back,
 * falling back to the provider when the map has no entry. The overloads without a scene pass the
 * work to PullRequestHelper, handing over this service.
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
import com.bytedance.push.utils.GsonUtils;
import com.ss.android.pull.support.service.IPullSettingsService;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

import pullhelper.PullRequestHelper;
import push.badge.BadgeShowRecord;
import push.badge.PullConfig;
import push.badge.PullStrategy;
import push.badge.RedBadgeBody;
import result.PullResult;
import pullsupport.PullSupport;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class PullSettingsServiceImpl3 implements IPullSettingsService {
    public final Context context;
    public final PushOnlineSettings onlineSettings;
    public final LocalSettings localSettings;
    /**
     * Filled on the first getPullSettingsModel call and kept for later calls. It stays null, and
     * is fetched again, while the online settings return null.
     */
    public PullSettingsModel pullSettings;
    /**
     * Parsed strategy kept between getPullStrategyFromCache calls. savePullStrategyToCache resets
     * it to null so the stored string is parsed again.
     */
    public PullStrategy cachedPullStrategy;

    // Parts of the per-scene keys under which request times and intervals are stored
    public final String requestTimeKey = "request_time";
    /**
     * badgeType and localPushType fill the sub-scene slot of buildKey, so one scene keeps separate
     * time and interval entries for red badges and local pushes.
     */
    public final String badgeType = "badge";
    public final String localPushType = "local_push";
    public final String requestIntervalKey = "request_interval";

    // In-memory caches of the request times and request intervals kept in PushMultiProcessSharedProvider
    public final HashMap redBadgeRequestTimes = new HashMap<>();
    /**
     * Holds the intervals of both the badge and local_push sub-scenes, since saveRequestInterval
     * writes every interval here and isAllowPullRequest reads the badge interval from it.
     */
    public final HashMap localPushRequestIntervals = new HashMap<>();

    /**
     * Both settings objects are obtained once here and used by every later call.
     */
    public PullSettingsServiceImpl3(Application app) {
        this.context = app;
        this.onlineSettings = SettingsManager.obtain(app, PushOnlineSettings.class);
        this.localSettings = SettingsManager.obtain(app, LocalSettings.class);
    }

    /**
     * Appends sceneId, channel and pullScene with "-" between them, then hands that builder to s
     * together with the sub-scene and key suffix and their "-" separators. Equal arguments give
     * equal keys, which lets the map and the provider be read with the same key.
     */
    public static String buildKey(int sceneId, String channel, String pullScene, String pullSubScene, String key) {
        return androidx.compose.ui.graphics.vector.a_2.s(new StringBuilder().append(sceneId).append("-").append(channel).append("-")
                .append(pullScene), "-", pullSubScene, "-", key);
    }

    /**
     * Writes the time to the map first and then to the shared provider under the same key, so a
     * later reader finds the value in either place.
     */
    public final void saveRequestTime(String channel, int sceneId, String pullScene, String pullSubScene, long time) {
        String key = buildKey(sceneId, channel, pullScene, pullSubScene, this.requestTimeKey);
        this.redBadgeRequestTimes.put(key, time);
        io.ktor.client.plugins.api.c editor = PushMultiProcessSharedProvider.getInstance(this.context).edit();
        ((ContentValues) editor.b).put(key, Long.valueOf(time));
        editor.c();
    }

    /**
     * Same two-place write as saveRequestTime, but for the interval in seconds.
     */
    public final void saveRequestInterval(String channel, int sceneId, String pullScene, String pullSubScene, long interval) {
        String key = buildKey(sceneId, channel, pullScene, pullSubScene, this.requestIntervalKey);
        this.localPushRequestIntervals.put(key, interval);
        io.ktor.client.plugins.api.c editor = PushMultiProcessSharedProvider.getInstance(this.context).edit();
        ((ContentValues) editor.b).put(key, Long.valueOf(interval));
        editor.c();
    }

    /**
     * If the online settings return null, a new default model is returned without being cached, so
     * the next call asks the online settings again.
     */
    @Override
    public final PullSettingsModel getPullSettingsModel() {
        if (this.pullSettings == null) {
            this.pullSettings = this.onlineSettings.getPullSettings();
        }
        PullSettingsModel settings = this.pullSettings;
        if (settings == null) {
            return new PullSettingsModel();
        }
        // Each null scene list is swapped in place for an empty list, so callers can test
        // membership without null checks.
        if (settings.allowScene == null) {
            settings.allowScene = new ArrayList();
        }
        if (settings.allowBranchScene == null) {
            settings.allowBranchScene = new ArrayList();
        }
        if (settings.allowLoopScene == null) {
            settings.allowLoopScene = new ArrayList();
        }
        if (settings.allowLoopBranchScene == null) {
            settings.allowLoopBranchScene = new ArrayList();
        }
        return this.pullSettings;
    }

    /**
     * true stores the current time as the moment a badge first went unshown. false stores -1,
     * which lastNotShownRedBadgeDayIntervalFromCur treats as no timestamp.
     */
    @Override
    public final void updateHasNotShownRedBadgeCount(boolean value) {
        if (!value) {
            this.localSettings.setLastNotShownRedBadgeTimeStamp(-1L);
        } else {
            this.localSettings.setLastNotShownRedBadgeTimeStamp(System.currentTimeMillis());
        }

        this.localSettings.setHasNotShownRedBadge(value);
    }

    /**
     * Only scene ids 1 and 2 can return true, and each tests its own pair of bits. 0x30 equals 48
     * and 0x3000 equals 12288, so both bits of the mask must be set; for example 0x10 fails scene
     * 1.
     */
    @Override
    public final boolean isUseNewLocalPush() {
        int it = this.onlineSettings.getPullApiStrategy();
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            return (it & 0x30) == 48;
        } else {
            return PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2 && (it & 0x3000) == 12288;
        }
    }

    /**
     * Same pattern as isUseNewLocalPush with masks 3 and 0x300 (768). Any other scene id gives
     * false.
     */
    @Override
    public final boolean isUseNewRedBadge() {
        int it = this.onlineSettings.getPullApiStrategy();
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            return (it & 3) == 3;
        } else {
            return PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2 && (it & 0x300) == 768;
        }
    }

    /**
     * sceneId is not used, so every scene gets the same strategy string.
     */
    @Override
    public final String getRedBadgeStrategy(int sceneId) {
        return this.onlineSettings.getRedBadgeStrategy();
    }

    /**
     * Each of these four checks tests one two-bit field of the strategy, and that field passes
     * only when both of its bits are set. For example, a strategy of 0x33 passes the online red
     * badge and online local push checks and fails both alliance checks.
     */
    @Override
    public final boolean isUseNewOnlineRedBadgeApi() {
        int it = this.onlineSettings.getPullApiStrategy();
        return (it & 3) == 3;
    }

    @Override
    public final boolean isUseNewOnlineLocalPushApi() {
        int it = this.onlineSettings.getPullApiStrategy();
        return (it & 0x30) == 48;
    }

    @Override
    public final boolean isUseNewAllianceRedBadgeApi() {
        int it = this.onlineSettings.getPullApiStrategy();
        return (it & 0x300) == 768;
    }

    @Override
    public final boolean isUseNewAllianceLocalPushApi() {
        int it = this.onlineSettings.getPullApiStrategy();
        return (it & 0x3000) == 12288;
    }

    /**
     * Type 1 asks whether either online field is fully set, and type 2 whether either alliance
     * field is. Every other type gives false.
     */
    @Override
    public final boolean isAllowUseNewApi(int type) {
        boolean result;
        if (type == 1) {
            result = this.isUseNewOnlineRedBadgeApi() || this.isUseNewOnlineLocalPushApi();
        } else {
            result = type == 2 && (this.isUseNewAllianceRedBadgeApi() || this.isUseNewAllianceLocalPushApi());
        }
        return result;
    }

    @Override
    public final boolean isUseNewApi(int type) {
        return type != 0;
    }

    /**
     * The masks are applied to the type argument. The result is false only when both the 0x3000
     * and the 0x300 fields of it are fully set.
     */
    @Override
    public final boolean isNeedRequestOldComposeApi(int type) {
        return (type & 0x3000) != 12288 || (type & 0x300) != 768;
    }

    /**
     * Any non-zero strategy counts as using the new API, even one where no two-bit field is fully
     * set.
     */
    @Override
    public final boolean isUseNewApi() {
        int it = this.onlineSettings.getPullApiStrategy();
        android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "pullApiStrategy is for " + it);
        return it != 0;
    }

    @Override
    public final int getApiStrategy() {
        return this.onlineSettings.getPullApiStrategy();
    }

    @Override
    public final PullResult isAllowPullRequest() {
        return PullRequestHelper.isAllowPullRequest(this);
    }

    @Override
    public final PullResult isAllowPullStrategyRequest() {
        return PullRequestHelper.isAllowPullStrategyRequest(this);
    }

    /**
     * Only the badge sub-scene entries are consulted. If isUseNewRedBadge is false, the request is
     * refused without any stored time or interval being read.
     */
    @Override
    public final PullResult isAllowPullRequest(int sceneId, String channel, String pullScene) {
        PullResult result = new PullResult();
        long currentTimeMillis = System.currentTimeMillis();
        boolean useNewRedBadge = this.isUseNewRedBadge();
        boolean allow;
        if (useNewRedBadge) {
            String timeKey = buildKey(sceneId, channel, pullScene, this.badgeType, this.requestTimeKey);
            Long cachedTime = (Long) this.redBadgeRequestTimes.get(timeKey);
            long pullRedBadgeRequestIntervalInSecond = 0L;
            long lastPullRedBadgeTime;
            // On a cache miss, the value is loaded from the provider into the map, defaulting to 0
            // when nothing was stored, and then read back from the map. A scene that has never
            // been requested therefore looks last requested at epoch 0 and passes the check.
            if (cachedTime != null) {
                lastPullRedBadgeTime = cachedTime;
            } else {
                this.redBadgeRequestTimes.put(timeKey, PushMultiProcessSharedProvider.getInstance(this.context).getLong(timeKey, 0L));
                Long loadedTime = (Long) this.redBadgeRequestTimes.get(timeKey);
                if (loadedTime == null) {
                    lastPullRedBadgeTime = 0L;
                } else {
                    lastPullRedBadgeTime = loadedTime;
                }
            }
            String intervalKey = buildKey(sceneId, channel, pullScene, this.badgeType, this.requestIntervalKey);
            Long cachedInterval = (Long) this.localPushRequestIntervals.get(intervalKey);
            if (cachedInterval != null) {
                pullRedBadgeRequestIntervalInSecond = cachedInterval;
            } else {
                // The default interval is 1800 seconds when the provider holds no entry for this
                // key.
                this.localPushRequestIntervals.put(intervalKey, PushMultiProcessSharedProvider.getInstance(this.context).getLong(intervalKey, 1800L));
                Long loadedInterval = (Long) this.localPushRequestIntervals.get(intervalKey);
                if (loadedInterval != null) {
                    pullRedBadgeRequestIntervalInSecond = loadedInterval;
                }
            }
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService",
                    androidx.compose.foundation.lazy.layout.n.q(lastPullRedBadgeTime, "lastPullRedBadgeTime:",
                    " pullRedBadgeRequestIntervalInSecond:").append(pullRedBadgeRequestIntervalInSecond).toString());
            // the interval is stored in seconds
            allow = currentTimeMillis - lastPullRedBadgeTime > pullRedBadgeRequestIntervalInSecond * 1000L;
        } else {
            allow = false;
        }

        // For example, with last = 1,000,000 ms and interval 1800 s (1,800,000 ms), a current time
        // of 2,500,000 ms gives a difference of 1,500,000, which is not greater than the interval,
        // so the result is code -1 "frequency controlled". A current time of 2,900,000 ms gives
        // code 1.
        if (useNewRedBadge) {
            if (!allow) {
                result.code = -1;
                result.message = "frequency controlled";
                return result;
            }
            result.code = 1;
            return result;
        }
        result.code = -1;
        result.message = "settings of api_strategy is disable";
        return result;
    }

    @Override
    public final void onRequestSuccess(PullConfig config, boolean updateRedBadge, boolean updateLocalPush) {
        PullRequestHelper.onRequestSuccess(this, config, updateRedBadge, updateLocalPush);
    }

    /**
     * Both timestamps use the same current time. Each flag updates only its own sub-scene's time
     * and interval.
     */
    @Override
    public final void onRequestSuccess(PullConfig pullConfig, boolean updateRedBadge, boolean updateLocalPush, int sceneId, String channel, String pullScene) {
        long current = System.currentTimeMillis();
        if (updateRedBadge) {
            this.saveRequestTime(channel, sceneId, pullScene, this.badgeType, current);
            long redBadgeIntervalSec = pullConfig.redBadgeIntervalSec;
            // A negative per-type interval means none was given, so the general requestIntervalSec
            // is used. For example, -1 with requestIntervalSec 600 stores 600.
            long redBadgeRequestInterval = redBadgeIntervalSec < 0L ? pullConfig.requestIntervalSec : redBadgeIntervalSec;
            this.saveRequestInterval(channel, sceneId, pullScene, this.badgeType, redBadgeRequestInterval);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService",
                    "[onRequestSuccess] set  RedBadgeRequestInterval to " + redBadgeRequestInterval);
        }
        if (updateLocalPush) {
            this.saveRequestTime(channel, sceneId, pullScene, this.localPushType, current);
            long localPushIntervalSec = pullConfig.localPushIntervalSec;
            long localPushRequestInterval = localPushIntervalSec < 0L ? pullConfig.requestIntervalSec : localPushIntervalSec;
            this.saveRequestInterval(channel, sceneId, pullScene, this.localPushType, localPushRequestInterval);
            android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService",
                    "[onRequestSuccess] set  LocalPushRequestInterval to " + localPushRequestInterval);
        }
    }

    /**
     * Leaves the stored times and intervals unchanged, so the next scoped isAllowPullRequest still
     * measures from the last successful request.
     */
    @Override
    public final void onRequestFailed(boolean updateRedBadge, boolean updateLocalPush, int sceneId, String channel, String pullScene) {
    }

    @Override
    public final void onRequestFailed(boolean updateRedBadge, boolean updateLocalPush) {
        PullRequestHelper.onRequestFailed(this, updateRedBadge, updateLocalPush);
    }

    @Override
    public final String getAbVersion() {
        return this.localSettings.getAbVersion();
    }

    @Override
    public final void updateAbVersion(String abVersion) {
        this.localSettings.setAbVersion(abVersion);
    }

    @Override
    public final int getSceneIdV2() {
        return this.localSettings.getSceneIdV2();
    }

    @Override
    public final void setSceneIdV2(int value) {
        this.localSettings.setSceneIdV2(value);
    }

    @Override
    public final boolean hasNotShownRedBadge() {
        return this.localSettings.hasNotShownRedBadge();
    }

    /**
     * Returns -1 when no badge is marked unshown or when the stored stamp is not positive, which
     * covers the -1 set by updateHasNotShownRedBadgeCount(false).
     */
    @Override
    public final int lastNotShownRedBadgeDayIntervalFromCur() {
        if (!this.hasNotShownRedBadge()) {
            return -1;
        } else {
            long stamp = this.localSettings.getLastNotShownRedBadgeTimeStamp();
            if (stamp <= 0L) {
                return -1;
            } else {
                long curTimeStamp = System.currentTimeMillis();
                // Whole days, rounded down. For example, 36 hours (129,600,000 ms) gives 1.
                return (int) ((curTimeStamp - stamp) / 86400000L);
            }
        }
    }

    /**
     * -1 is the fallback for a missing or non-integer "api_strategy", and in that case the stored
     * strategy is kept as it is.
     */
    @Override
    public final void updateSettings(JSONObject settings) {
        if (settings != null) {
            int apiStrategy = settings.optInt("api_strategy", -1);
            if (apiStrategy != -1) {
                this.onlineSettings.setPullApiStrategy(apiStrategy);
            }
        }
    }

    /**
     * getRedBadgeTimeParam has already reset a stale count. The isToday check here also resets the
     * count when a record with count 0 is loaded, so the first show of a day stores 1.
     */
    @Override
    public final void onRedBadgeShow() {
        BadgeShowRecord record = this.getRedBadgeTimeParam();
        if (!DateUtils.isToday(record.lastBadgeShowTime)) {
            record.badgeShowTimes = 0;
        }
        record.badgeShowTimes++;
        // The previous show time moves to lastLastBadgeShowTime before lastBadgeShowTime takes the
        // current time. The record then holds the two most recent shows.
        record.lastLastBadgeShowTime = record.lastBadgeShowTime;
        record.lastBadgeShowTime = System.currentTimeMillis();
        this.localSettings.setRedBadgeTimeParams(record.toString());
    }

    /**
     * A count from an earlier day is zeroed and saved back at once, so readers never see
     * yesterday's count as today's.
     */
    @Override
    public final BadgeShowRecord getRedBadgeTimeParam() {
        String redBadgeTimeParams = this.localSettings.getRedBadgeTimeParams();
        BadgeShowRecord record = new BadgeShowRecord(redBadgeTimeParams);
        if (!DateUtils.isToday(record.lastBadgeShowTime) && record.badgeShowTimes > 0) {
            record.badgeShowTimes = 0;
            this.localSettings.setRedBadgeTimeParams(record.toString());
        }
        return record;
    }

    /**
     * A cached parse result is returned without rereading LocalSettings. When the stored string is
     * empty or fails to parse, a new default PullStrategy is returned and not cached, so each such
     * call tries the stored string again.
     */
    @Override
    public final PullStrategy getPullStrategyFromCache() {
        PullStrategy cached = this.cachedPullStrategy;
        if (cached != null) {
            return cached;
        }
        String curStrategy = this.localSettings.getPullStrategy();
        if (!TextUtils.isEmpty(curStrategy)) {
            try {
                android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "[getPullStrategyFromCache]:" + curStrategy);
                return this.cachedPullStrategy = PullStrategy.parse(curStrategy);
            } catch (Throwable error) {
                android.support.v4.media.PullUtilsKtKt.logError("PullSettingsService",
                        "error when getPullStrategyFromCache:" + error.getLocalizedMessage());
            }
        }

        android.support.v4.media.PullUtilsKtKt.logWarn("PullSettingsService", "use default PullStrategy");
        return new PullStrategy();
    }

    @Override
    public final void savePullStrategyToCache(PullStrategy pullStrategy) {
        // The strategy is serialized with GsonUtils. It is read back through PullStrategy.parse,
        // so the two formats must match.
        String strategyStr = GsonUtils.toJson(pullStrategy);
        android.support.v4.media.PullUtilsKtKt.logInfo("PullSettingsService", "[savePullStrategyToCache]" + strategyStr);
        // The cachedPullStrategy field is cleared here, so getPullStrategyFromCache parses the newly
        // stored strategy on its next call.
        this.localSettings.setPullStrategy(strategyStr);
        this.cachedPullStrategy = null;
    }

    /**
     * The remaining overrides pass this service to PullRequestHelper, which handles the red badge
     * body cache and the client intelligence model.
     */
    @Override
    public final RedBadgeBody getRedBadgeBodyFromCache() {
        return PullRequestHelper.getRedBadgeBodyFromCache(this);
    }

    @Override
    public final void saveRedBadgeBodyToCache(RedBadgeBody body) {
        PullRequestHelper.saveRedBadgeBodyToCache(this, body);
    }

    @Override
    public final LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettingsModel() {
        return PullRequestHelper.getLocalPushClientIntelligenceSettingsModel(this);
    }

    /**
     * The overloads with sceneId, channel and pullScene pass those values on unchanged, so the
     * helper can work on the per-scene entries.
     */
    @Override
    public final long getLastRequestRedBadgeTime() {
        return PullRequestHelper.getLastRequestRedBadgeTime(this);
    }

    @Override
    public final long getLastRequestRedBadgeTime(int sceneId, String channel, String pullScene) {
        return PullRequestHelper.getLastRequestRedBadgeTime(this, sceneId, channel, pullScene);
    }

    @Override
    public final long getExpectCurRequestRedBadgeTimeInMill() {
        return PullRequestHelper.getExpectCurRequestRedBadgeTimeInMill(this);
    }

    @Override
    public final long getExpectCurRequestRedBadgeTimeInMill(int sceneId, String channel, String pullScene) {
        return PullRequestHelper.getExpectCurRequestRedBadgeTimeInMill(this, sceneId, channel, pullScene);
    }

    /**
     * expectCurTime is passed to the helper as given, in milliseconds like the method's result.
     */
    @Override
    public final long getNextRequestRedBadgeIntervalInMill(long expectCurTime) {
        return PullRequestHelper.getNextRequestRedBadgeIntervalInMill(this, expectCurTime);
    }

    @Override
    public final long getNextRequestIntervalForReTryInMill() {
        return PullRequestHelper.getNextRequestIntervalForReTryInMill(this);
    }

    @Override
    public final long getLastRequestLocalPushTime() {
        return PullRequestHelper.getLastRequestLocalPushTime(this);
    }

    @Override
    public final long getLastRequestLocalPushTime(int sceneId, String channel, String pullScene) {
        return PullRequestHelper.getLastRequestLocalPushTime(this, sceneId, channel, pullScene);
    }

    @Override
    public final long getExpectCurRequestLocalPushTimeInMill() {
        return PullRequestHelper.getExpectCurRequestLocalPushTimeInMill(this);
    }

    @Override
    public final long getExpectCurRequestLocalPushTimeInMill(int sceneId, String channel, String pullScene) {
        return PullRequestHelper.getExpectCurRequestLocalPushTimeInMill(this, sceneId, channel, pullScene);
    }

    /**
     * Local push counterpart of getNextRequestRedBadgeIntervalInMill, also delegated with this
     * service and expectCurTime.
     */
    @Override
    public final long getNextRequestLocalPushIntervalInMill(long expectCurTime) {
        return PullRequestHelper.getNextRequestLocalPushIntervalInMill(this, expectCurTime);
    }
}
