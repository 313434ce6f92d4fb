/*
 * Implements the pull settings service on top of persisted online and local settings. It also
 * keeps in-memory copies of the last red-badge and local-push request times and their intervals.
 * The constructor loads those four values from local settings. The three-argument onRequestSuccess
 * updates both memory and storage, while the two-argument onRequestFailed writes a longer interval
 * to storage only. The online api strategy integer is a bit set: 0x1 and 0x10 switch on the new
 * red badge and local push for scene id 1, and 0x100 and 0x1000 do the same for scene id 2. The
 * scene-aware overloads and the strategy cache are delegated to PullRequestHelper with this
 * instance, and badge show counts are kept as a serialized BadgeShowRecord whose count resets each
 * day.
 */
package com.ss.android.pull.support.impl;

import android.app.Application;
import android.support.v4.media.PullUtilsKtKt;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.push.settings.LocalSettings;
import com.bytedance.push.settings.PushOnlineSettings;
import com.bytedance.push.settings.SettingsManager;
import com.bytedance.push.settings.client.intelligence.LocalPushClientIntelligenceSettingsModel;
import com.bytedance.push.settings.pull.PullSettingsModel;
import com.ss.android.pull.support.service.IPullSettingsService;

import result.PullResult;
import push.badge.BadgeShowRecord;
import push.badge.PullConfig;
import push.badge.PullStrategy;
import push.badge.RedBadgeBody;
import pullsupport.PullSupport;
import helper.PullRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public  final class PullSettingsServiceImpl implements IPullSettingsService {

    public final PushOnlineSettings onlineSettings;
    public final LocalSettings localSettings;
    public final LocalPushClientIntelligenceSettingsModel clientIntelligenceSettings;
    /**
     * Seconds between red-badge requests, loaded at construction and replaced only by a successful
     * red-badge request.
     */
    public long redBadgeIntervalSec;
    public long localPushIntervalSec;

    /**
     * Epoch milliseconds of the last successful red-badge request; 0 is treated as never requested
     * by getExpectCurRequestRedBadgeTimeInMill.
     */
    public long lastRedBadgeTime;
    public long lastLocalPushTime;

    public PullSettingsServiceImpl(Application application) {
        onlineSettings = SettingsManager.obtain(application, PushOnlineSettings.class);
        localSettings = SettingsManager.obtain(application, LocalSettings.class);

        // These four in-memory values drive every timing calculation below, so storage written
        // after this point is not seen here until a new instance loads it.
        lastRedBadgeTime = localSettings.getLastPullRedBadgeTime();
        lastLocalPushTime = localSettings.getLastPullLocalPushTime();
        localPushIntervalSec = localSettings.getPullLocalPushRequestIntervalInSecond();
        redBadgeIntervalSec = localSettings.getPullRedBadgeRequestIntervalInSecond();

        // Fetched once at construction and returned as-is by the getter below.
        clientIntelligenceSettings = PushServiceManager.get().getPushExternalService()
                .getClientIntelligenceService().getLocalPushClientIntelligenceSettings();
    }

    @Override
    public LocalPushClientIntelligenceSettingsModel getLocalPushClientIntelligenceSettingsModel() {
        return clientIntelligenceSettings;
    }

    @Override
    public int getApiStrategy() {
        return onlineSettings.getPullApiStrategy();
    }

    @Override
    public String getRedBadgeStrategy(int sceneId) {
        return onlineSettings.getRedBadgeStrategy();
    }

    @Override
    public PullStrategy getPullStrategyFromCache() {
        return PullRequestHelper.getPullStrategyFromCache(this);
    }

    @Override
    public void savePullStrategyToCache(PullStrategy strategy) {
        PullRequestHelper.savePullStrategyToCache(this, strategy);
    }

    @Override
    public RedBadgeBody getRedBadgeBodyFromCache() {
        // An empty string and unparsable JSON both lead to null, so callers cannot tell a missing
        // body from a corrupt one.
        String redBadgeBody = localSettings.getRedBadgeBody();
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

    @Override
    public void saveRedBadgeBodyToCache(RedBadgeBody redBadgeBody) {
        // A null body or an empty serialized form is ignored, and the previously cached body stays
        // in place.
        if (redBadgeBody != null) {
            String body = redBadgeBody.toString();
            if (!TextUtils.isEmpty(body)) {
                localSettings.setRedBadgeBody(body);
            }
        }
    }

    @Override
    public void onRequestSuccess(PullConfig pullConfig, boolean isShowRedBadge, boolean isShowLocalPush, int textId2SceneId, String scene, String branchScene) {
        PullRequestHelper.onRequestSuccess(this, pullConfig, isShowRedBadge, isShowLocalPush, textId2SceneId, scene, branchScene);
    }

    @Override
    public void onRequestFailed(boolean isRequestRedBadge, boolean isRequestLocalPush, int textId2SceneId, String scene, String branchScene) {
        PullRequestHelper.onRequestFailed(this, isRequestRedBadge, isRequestLocalPush, textId2SceneId , scene, branchScene);
    }

    @Override
    public PullResult isAllowPullStrategyRequest() {
        return PullRequestHelper.isAllowPullStrategyRequest(this);
    }

    @Override
    public PullResult isAllowPullRequest(int textId2SceneId , String scene, String branchScene) {
        return PullRequestHelper.isAllowPullRequest(this, textId2SceneId, scene, branchScene);
    }

    @Override
    public String getAbVersion() {
        return localSettings.getAbVersion();
    }

    @Override
    public int getSceneIdV2() {
        return localSettings.getSceneIdV2();
    }

    @Override
    public boolean isAllowUseNewApi(int messageTypeId)  {
        // Message type 1 checks the 0x1 and 0x10 bits, type 2 checks the 0x100 and 0x1000 bits,
        // and any other type returns false.
        if (messageTypeId == 1) {
            return isUseNewOnlineRedBadgeApi() || isUseNewOnlineLocalPushApi();
        } else if (messageTypeId == 2){
            return isUseNewAllianceRedBadgeApi() || isUseNewAllianceLocalPushApi();
        }
        return false;
    }

    @Override
    public boolean isUseNewLocalPush() {
        int pullApiStrategy = onlineSettings.getPullApiStrategy();
        // The scene id comes from the global pull service's configuration, and ids other than 1 or
        // 2 give false; for example, strategy 0x11 returns true for scene 1 and false for scene 2.
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            return  (pullApiStrategy & 0x10) == 16;
        } else if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2) {
            return  (pullApiStrategy & 0x1000) == 4096;
        }
        return false;
    }

    @Override
    public boolean isNeedRequestOldComposeApi(int pullApiStrategy) {
        // Returns false only when both the 0x1000 and 0x100 bits are set; for example, 0x1100
        // gives false and 0x1000 alone gives true.
        return (pullApiStrategy & 0x1000) != 4096
                || (pullApiStrategy & 0x100) != 256;
    }

    @Override
    public boolean isUseNewOnlineLocalPushApi() {
        return (onlineSettings.getPullApiStrategy() & 0x10) == 16;
    }

    @Override
    public boolean isUseNewAllianceLocalPushApi() {
        return (onlineSettings.getPullApiStrategy() & 0x1000) == 4096;
    }

    @Override
    public boolean isUseNewApi(int pullApiStrategy) {
        // Any nonzero strategy counts, including one whose set bits are none of the four checked
        // above.
        if (pullApiStrategy != 0) {
            return true;
        }
        return  false;
    }

    @Override
    public boolean isUseNewOnlineRedBadgeApi() {
        return (onlineSettings.getPullApiStrategy() & 1) == 1;
    }

    @Override
    public boolean isUseNewAllianceRedBadgeApi() {
        return (onlineSettings.getPullApiStrategy() & 0x100) == 256;
    }

    @Override
    public void updateAbVersion(String abVersion) {
        localSettings.setAbVersion(abVersion);
    }

    @Override
    public void setSceneIdV2(int sceneIdV2) {
        localSettings.setSceneIdV2(sceneIdV2);
    }

    @Override
    public boolean isUseNewRedBadge() {
        int pullApiStrategy = onlineSettings.getPullApiStrategy();
        if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 1) {
            return  (pullApiStrategy & 1) == 1;
        } else if (PullSupport.getInstance().getPullService().getPullConfiguration().getSceneId() == 2) {
            return  (pullApiStrategy & 0x100) == 256;
        }
        return false;
    }
    @Override
    public boolean isUseNewApi() {
        int pullApiStrategy = onlineSettings.getPullApiStrategy();
        PullUtilsKtKt.logInfo("PullSettingsService", "pullApiStrategy is for " + pullApiStrategy);
        if (pullApiStrategy != 0) {
            return true;
        }
        return  false;
    }


    @Override
    public void onRequestSuccess(PullConfig pullConfig, boolean isShowRedBadge, boolean isShowLocalPush) {
        // When both kinds were requested they share this one timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        if (isShowRedBadge) {
            this.lastRedBadgeTime = currentTimeMillis;
            // A per-kind interval of zero or less falls back to the general requestIntervalSec;
            // for example, redBadgeIntervalSec 0 and requestIntervalSec 3600 store 3600.
            this.redBadgeIntervalSec = pullConfig.redBadgeIntervalSec > 0 ? pullConfig.redBadgeIntervalSec : pullConfig.requestIntervalSec;
            localSettings.setLastPullRedBadgeTime(currentTimeMillis);
            localSettings.setPullRedBadgeRequestIntervalInSecond(this.redBadgeIntervalSec);
            PullUtilsKtKt.logInfo("PullSettingsService", "[onRequestSuccess] set  RedBadgeRequestInterval to " + this.redBadgeIntervalSec);
        }

        if (isShowLocalPush) {
            this.lastLocalPushTime = currentTimeMillis;
            this.localPushIntervalSec =  pullConfig.localPushIntervalSec > 0 ? pullConfig.localPushIntervalSec : pullConfig.requestIntervalSec;
            localSettings.setLastPullLocalPushTime(currentTimeMillis);
            localSettings.setPullLocalPushRequestIntervalInSecond(this.localPushIntervalSec);
            PullUtilsKtKt.logInfo("PullSettingsService", "[onRequestSuccess] set  LocalPushRequestInterval to " + this.localPushIntervalSec);
        }
    }

    @Override
    public void onRequestFailed(boolean isRequestRedBadge, boolean isRequestLocalPush) {
        // Back off the stored request interval by 30 minutes
        if (isRequestRedBadge) {
            // Each failure writes the in-memory interval plus 1800 s, so 3600 becomes a stored
            // 5400. The field itself is unchanged, so a second failure writes 5400 again, and the
            // stored value reaches memory only when a later instance loads it.
            localSettings.setPullRedBadgeRequestIntervalInSecond(this.redBadgeIntervalSec + 30 * 60L);
        }

        if (isRequestLocalPush) {
            localSettings.setPullLocalPushRequestIntervalInSecond(this.localPushIntervalSec + 30 * 60L);
        }
    }

    @Override
    public void updateSettings(JSONObject settings) {
        if (settings != null) {
            // A missing api_strategy defaults to -1, which leaves the current strategy in place.
            int expectStrategy = settings.optInt("api_strategy", -1);
            String redBadgeStrategy = settings.optString("red_badge_strategy");
            if (expectStrategy != -1) {
                this.onlineSettings.setPullApiStrategy(expectStrategy);
            }
        }
    }

    @Override
    public int lastNotShownRedBadgeDayIntervalFromCur() {
        // -1 is returned both when no unshown badge is pending and when the stored timestamp is
        // not positive.
        if (!localSettings.hasNotShownRedBadge()) {
            return -1;
        }
        long timeStamp = localSettings.getLastNotShownRedBadgeTimeStamp();
        if (timeStamp <= 0) {
            return -1;
        }
        // The result counts whole days and is truncated, so 36 hours gives 1.
        return (int) ((System.currentTimeMillis() - timeStamp) / (24 * 60 * 60 * 1000L));
    }

    @Override
    public void updateHasNotShownRedBadgeCount(boolean hasNotShownRedBadge) {
        if (!hasNotShownRedBadge) {
            // Clearing stores -1, which the day-interval reader above rejects through its check
            // for values of zero or less.
            localSettings.setLastNotShownRedBadgeTimeStamp(-1);
        } else {
            long timeStamp = System.currentTimeMillis();
            localSettings.setLastNotShownRedBadgeTimeStamp(timeStamp);
        }
        localSettings.setHasNotShownRedBadge(hasNotShownRedBadge);
    }

    @Override
    public long getNextRequestLocalPushIntervalInMill(long currentMills) {
        // The deadline is the last request plus the interval, and while it is still ahead the
        // remaining milliseconds are returned. Once it has passed, the result is 0 only if both
        // the interval and the last time are positive, and otherwise the raw interval is returned.
        // For example, a last time of 0 with an interval of 3600 s returns 3,600,000.
        long duration = this.lastLocalPushTime + this.localPushIntervalSec * 1000L;
        if (currentMills < duration) {
            return duration - currentMills;
        }
        return this.localPushIntervalSec * 1000L > 0 && this.lastLocalPushTime >0 ? 0 :  this.localPushIntervalSec * 1000L;
    }

    @Override
    public long getNextRequestRedBadgeIntervalInMill(long currentMills) {
        // Same rule as the local-push version, applied to the red-badge time and interval.
        long duration = this.lastRedBadgeTime + this.redBadgeIntervalSec * 1000L;
        if (currentMills < duration) {
            return duration - currentMills;
        }
        return this.redBadgeIntervalSec * 1000L > 0 && this.lastRedBadgeTime > 0 ? 0 :  this.redBadgeIntervalSec * 1000L;
    }

    @Override
    public long getNextRequestIntervalForReTryInMill() {
        // Falls back to 30 minutes (1,800,000 ms) when the red-badge interval is not positive.
        return this.redBadgeIntervalSec * 1000 > 0 ? this.redBadgeIntervalSec * 1000 :  30 * 60 * 1000;
    }

    @Override
    public void onRedBadgeShow() {
        // getRedBadgeTimeParam may already have reset a stale count; the shift into
        // lastLastBadgeShowTime must happen before lastBadgeShowTime is overwritten. For example,
        // a first show today after three shows yesterday stores a count of 1.
        BadgeShowRecord record = getRedBadgeTimeParam();
        if (! DateUtils.isToday(record.lastBadgeShowTime)) {
            record.badgeShowTimes = 0;
        }
        record.badgeShowTimes++;
        record.lastLastBadgeShowTime = record.lastBadgeShowTime;
        record.lastBadgeShowTime = System.currentTimeMillis();
        localSettings.setRedBadgeTimeParams(record.toString());
    }

    @Override
    public BadgeShowRecord getRedBadgeTimeParam() {
        String redBadgeTimeParams = localSettings.getRedBadgeTimeParams();
        BadgeShowRecord badgeShowRecord = new BadgeShowRecord(redBadgeTimeParams);
        // The reset is written back only when the last show was not today and the count was
        // positive, so this getter can also write to storage.
        if (!DateUtils.isToday(badgeShowRecord.lastBadgeShowTime) && badgeShowRecord.badgeShowTimes > 0) {
            badgeShowRecord.badgeShowTimes = 0;
            localSettings.setRedBadgeTimeParams(badgeShowRecord.toString());
        }
        return badgeShowRecord;
    }

    @Override
    public long getLastRequestRedBadgeTime(int textId2SceneId, String rule, String branchScene) {
        return PullRequestHelper.getLastRequestRedBadgeTime(this, textId2SceneId, rule, branchScene);
    }

    @Override
    public long getExpectCurRequestRedBadgeTimeInMill(int textId2SceneId, String rule, String branchScene) {
        return PullRequestHelper.getExpectCurRequestRedBadgeTimeInMill(this, textId2SceneId, rule, branchScene);
    }

    @Override
    public long getLastRequestLocalPushTime(int textId2SceneId,  String rule, String branchScene) {
        return PullRequestHelper.getLastRequestLocalPushTime(this, textId2SceneId, rule, branchScene);
    }

    @Override
    public long getExpectCurRequestLocalPushTimeInMill(int textId2SceneId,  String rule, String branchScene) {
        return PullRequestHelper.getExpectCurRequestLocalPushTimeInMill(this, textId2SceneId, rule, branchScene);
    }

    @Override
    public PullSettingsModel getPullSettingsModel() {
        return PullRequestHelper.getPullSettingsModel(this);
    }

    @Override
    public long getExpectCurRequestLocalPushTimeInMill() {
        // A last time of 0 returns 0 instead of just the interval.
        if (this.lastLocalPushTime == 0 ){
            return 0;
        }
        return this.lastLocalPushTime + this.localPushIntervalSec * 1000L;
    }

    @Override
    public long getExpectCurRequestRedBadgeTimeInMill() {
        if (this.lastRedBadgeTime == 0 ){
            return 0;
        }
        return this.lastRedBadgeTime + this.redBadgeIntervalSec * 1000L;
    }

    @Override
    public long getLastRequestLocalPushTime() {
        return this.lastLocalPushTime;
    }

    @Override
    public long getLastRequestRedBadgeTime() {
        return this.lastRedBadgeTime;
    }

    @Override
    public PullResult isAllowPullRequest () {
        PullResult pullResult = new PullResult();
        long currentTimeMillis = System.currentTimeMillis();
        boolean useNewRedBadge = isUseNewRedBadge();
        boolean useNewLocalPush = isUseNewLocalPush();
        // The comparison is strict, so with a 600 s interval more than 600,000 ms must have passed
        // since the last request.
        boolean isRequestRedBadge  = useNewRedBadge && (currentTimeMillis - this.lastRedBadgeTime) > this.redBadgeIntervalSec * 1000L;
        boolean isRequestLocalPush = useNewLocalPush && (currentTimeMillis - this.lastLocalPushTime) > this.localPushIntervalSec * 1000L;

        // The disabled check comes before the frequency check, so a disabled strategy reports that
        // reason even when timing would also block.
        if (!useNewLocalPush && !useNewRedBadge) {
            pullResult.code = -1;
            pullResult.message = "settings of api_strategy is disable";
            return pullResult;
        }

        if (!isRequestRedBadge && !isRequestLocalPush) {
            pullResult.code = -1;
            pullResult.message = "frequency controlled";
            return pullResult;
        }

        // Result code bits: 0x1 requests the red badge, 0x10 requests the local push
        int isRequestLocalPushInt = isRequestLocalPush ? 0x10 : 0;
        // For example, when both kinds are due the code is 0x11 (17), and when only the badge is
        // due it is 1.
        pullResult.code = isRequestLocalPushInt | (isRequestRedBadge ? 1 : 0);
        return pullResult;
    }

    @Override
    public boolean hasNotShownRedBadge() {
        return localSettings.hasNotShownRedBadge();
    }

}
