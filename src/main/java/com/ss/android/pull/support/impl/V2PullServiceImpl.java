/*
 * Runs timed pull requests for push content and red badges, then shows what comes back at the
 * right moment. start() records the configuration and creates a private handler thread, and
 * handleMsg() then runs each pull scene on that thread. Every scene goes through
 * requestPullInternal(), which asks the settings service for permission, builds an apiStrategy bit
 * set, reports the request and sends it, while reportPullStart() emits its event only once per
 * instance. tryShow() takes a response, verifies the push signature, chains the local pushes by
 * rule id and shows each one or a red badge only after the app has been in the background long
 * enough, caching it while in the foreground. update() receives foreground/background changes in
 * the main process and posts throttled scene messages, so pullConfiguration, weakHandler and
 * pushBodyByRuleId must be set by start() before any of these paths run.
 */
package com.ss.android.pull.support.impl;

import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.push.ActivityLifecycleObserver;
import com.ss.android.push.WeakHandler;
import com.bytedance.push.appstatus.AppStatusObserverForChildProcess;
import com.bytedance.push.pull.PullScene;
import com.ss.android.pull.interfaze.InitResultCallback;
import com.ss.android.pull.support.service.IPullRequestService;
import com.ss.android.pull.support.service.IPullService;
import com.ss.android.pull.support.service.IPullSettingsService;
import base.AppContextHolder;
import result.PullResult;
import deviceid.DeviceIdProvider;
import pullhelper.PullDispatcher;
import pushutils.ProcessUtils2;
import pullsupport.PullSupport;
import push.badge.PullConfig;
import push.badge.PushInfo;
import push.badge.RedBadgeBody;
import app.exitinfo.DispatchTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the pull service, as the callback of its own WeakHandler and as an Observer of app
 * foreground/background state. One instance therefore holds all the timing state that the scene
 * handlers and the show logic share.
 */
public final class V2PullServiceImpl implements IPullService, WeakHandler.IHandler, Observer {

    /**
     * Message what-codes dispatched by handleMsg(). Most are posted empty; handleMsg() casts obj
     * to a String branch scene for the host trigger, to a PushInfo for the loop request, to a
     * RedBadgeBody for MSG_SHOW_RED_BADGE and to a JSONObject for MSG_SHOW_LOCAL_PUSH.
     */
    public static final int MSG_INIT_PULL_COLD_LAUNCH = 10065;
    public static final int MSG_INIT_PULL_DEPTHS = 10064;
    public static final int MSG_INIT_PULL_FOR_HOST_TRIGGER = 10072;
    public static final int MSG_INIT_PULL_LOOP_REQUEST = 10074;
    public static final int MSG_INIT_PULL_SWITCH_TO_BACKGROUND = 10071;
    public static final int MSG_INIT_PULL_SWITCH_TO_FOREGROUND = 10073;
    public static final int MSG_SHOW_LOCAL_PUSH = 10070;
    public static final int MSG_SHOW_RED_BADGE = 10069;

    private static final String TAG = "V2PullServiceImpl";

    /**
     * Time the app last went to the background, compared with SystemClock.uptimeMillis() to
     * measure how long it has stayed there. update() zeroes it on return to the foreground.
     */
    public long backgroundSystemTime;
    /**
     * Cold-launch scene guard; start() and update() can both post MSG_INIT_PULL_COLD_LAUNCH, but
     * compareAndSet in handleMsg() lets only the first one run.
     */
    public final AtomicBoolean hasColdLaunch = new AtomicBoolean(false);
    /**
     * Makes initOnApplication() run its body at most once, even for processes where it then does
     * nothing.
     */
    public final AtomicBoolean hasInitialized = new AtomicBoolean(false);
    /**
     * Set by the first reportPullStart() call; all later calls on this instance only log.
     */
    public final AtomicBoolean hasReportedPullStart = new AtomicBoolean(false);
    /**
     * Set at the top of start(), so a second start() is ignored even when the first returned
     * early.
     */
    public final AtomicBoolean hasStarted = new AtomicBoolean(false);
    /**
     * Created in start(); weakHandler uses its looper, so handleMsg() and all delayed shows run on
     * this thread, not the caller's.
     */
    public HandlerThread handlerThread;
    /**
     * Callbacks waiting for start() to finish, held weakly and guarded by synchronizing on the
     * set. notifyInitResults() calls them once and then clears the set.
     */
    public final HashSet<WeakReference<InitResultCallback>> initCallbacks = new HashSet<>();
    /**
     * Read when deciding whether a push or badge may be shown now; written by start(), the
     * cold-launch handler and update().
     */
    public boolean isInBackground;
    /**
     * Set only by initOnApplication(). start() calls that method itself only in a worker process,
     * so in the main process it must run before start() for the main-process branch to be taken.
     */
    public boolean isMainProcess;
    public boolean isWorkerProcess;
    /**
     * Uptime of the last foreground-to-background and background-to-foreground transitions, used
     * by update() to throttle scene messages. Both start at 0, so the first interval is the whole
     * uptime.
     */
    public long lastBackgroundTime;
    public long lastForegroundTime;
    /**
     * Local pushes that must wait for the background but arrived in the foreground. The
     * switch-to-background handler takes them all out and retries them.
     */
    public final ArrayList<JSONObject> pushBodyCache = new ArrayList<>();
    /**
     * Follow-up push bodies keyed by their "id", filled by tryShow() and looked up by next_rule_id
     * in showLocalPush(). Created in start(); entries are never removed here.
     */
    public HashMap<Long, JSONObject> pushBodyByRuleId;
    /**
     * Assigned in start() only when the new API is allowed; almost every other method dereferences
     * it.
     */
    public PullConfiguration pullConfiguration;
    /**
     * Start time in milliseconds, reused as the identifier on every pull, show and request event
     * of this instance.
     */
    public long pullId;
    /**
     * Red badges deferred because the app was in the foreground; flushed by the
     * switch-to-background handler.
     */
    public final ArrayList<RedBadgeBody> redBadgeCache = new ArrayList<>();
    /**
     * Null until start() succeeds. requestAndShowContent() treats a non-null handler as proof that
     * start() has finished.
     */
    public WeakHandler weakHandler;

    /**
     * Calls each callback still reachable through its WeakReference with the same result. Clearing
     * afterwards means each registered callback is notified at most once, and callbacks already
     * collected are skipped.
     */
    public final void notifyInitResults(boolean success) {
        synchronized (this.initCallbacks) {
            Iterator<WeakReference<InitResultCallback>> it = this.initCallbacks.iterator();
            while (it.hasNext()) {
                InitResultCallback initResultCallback = it.next().get();
                if (initResultCallback != null) {
                    initResultCallback.onResult(success);
                }
            }
            this.initCallbacks.clear();
        }
    }

    /**
     * Emits the pull request event before the request so that the event carries the same
     * requestTime. Foreground and active are sent as 1/0 flags. doRequest then receives a
     * PullRequestCallback2 built from the same scene, time, strategy and need flags.
     */
    public final void doPullRequest(int apiStrategy, long requestTime, long lastRequestTime, long expectRequestTime, boolean needRequestRedBadge, boolean needRequestLocalPush, String scene, String branchScene) {
        IPullRequestService pullRequestService = PullSupport.getInstance().getPullRequestService();
        IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        PullSupport.getInstance().getPullEventService().onPullRequestEvent(this.pullId, requestTime, String.valueOf(lastRequestTime), String.valueOf(expectRequestTime), System.currentTimeMillis(), !this.isInBackground ? 1 : 0, this.pullConfiguration.isActive() ? 1 : 0, this.pullConfiguration.getSceneId(), pullSettingsService.getSceneIdV2(), apiStrategy, scene, branchScene);
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[doRequest]start doRequest,scene:" + scene + " branchScene:" + branchScene);
        pullRequestService.doRequest(requestTime, this.isInBackground, apiStrategy, scene, branchScene, new PullRequestCallback2(this, pullSettingsService, scene, branchScene, requestTime, apiStrategy, needRequestRedBadge, needRequestLocalPush));
    }

    /**
     * Emits the pull start event only for the first scene reported by this instance. compareAndSet
     * makes this hold even when two threads report at the same moment.
     */
    public final void reportPullStart(long pullId, long requestTime, int sceneId, int allowed, String reason, int isActive, String scene, String branchScene) {
        if (this.hasReportedPullStart.compareAndSet(false, true)) {
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[onPullStart]report pull start event now");
            PullSupport.getInstance().getPullEventService().onPullStartEvent(pullId, requestTime, sceneId, allowed, reason, isActive, scene, branchScene);
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[onPullStart]not report pull start event because cur process has reported");
    }

    /**
     * Synchronized on the instance so that updates to the active flag and device id in
     * pullConfiguration, and the request they lead to, do not interleave. A request is sent when
     * settings allow it or when force is true. The returned PullResult carries status, message and
     * requestTime back to the scene handler for reportPullStart().
     */
    public final synchronized PullResult requestPullInternal(String scene, String branchScene, boolean force) {
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[requestPullInternal]try requestPullInternal in " + this.pullConfiguration.getProcessName() + " process,scene is " + scene);
        PullResult isAllowPullRequest = PullSupport.getInstance().getPullSettingsService().isAllowPullRequest(this.pullConfiguration.getSceneId(), scene, branchScene);
        boolean allowed = isAllowPullRequest.isAllow();
        if (allowed || force) {
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[requestPullInternal]actual requestPullInternal in " + this.pullConfiguration.getProcessName() + " process");
            // An inactive configuration becomes active once a non-empty device id exists, and the
            // id is stored with it. Later events then report isActive as 1. An empty id leaves the
            // configuration inactive and the request still goes out.
            if (!this.pullConfiguration.isActive()) {
                String deviceId = DeviceIdProvider.getInstance().getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("[requestPullInternal]: update isActive from false to true, and change did from ");
                    sb.append((Object) this.pullConfiguration.getDid());
                    sb.append(" to ");
                    sb.append((Object) deviceId);
                    android.support.v4.media.PullUtilsKtKt.logInfo(TAG, sb.toString());
                    this.pullConfiguration.setIsActive(true);
                    this.pullConfiguration.setDid(deviceId);
                }
            }
            // Both timestamps stay 0 when neither block runs. When both content kinds are needed,
            // the red-badge times replace the local-push times because that block runs second.
            int apiStrategy = 0;
            long expectRequestTime = 0;
            long lastRequestTime = 0;
            boolean needRequestLocalPush = isAllowPullRequest.isAllowRequestLocalPush();
            boolean needRequestRedBadge = isAllowPullRequest.isAllowRequestRedBadge();
            if (needRequestLocalPush || force) {
                // Only the bits selected by each mask are taken from the configured strategy. If
                // the configured value has none of them, that content kind adds nothing to
                // apiStrategy.
                apiStrategy = 0 | (PullSupport.getInstance().getPullSettingsService().getApiStrategy() & 8224);
                lastRequestTime = PullSupport.getInstance().getPullSettingsService().getLastRequestLocalPushTime(this.pullConfiguration.getSceneId(), scene, branchScene);
                expectRequestTime = PullSupport.getInstance().getPullSettingsService().getExpectCurRequestLocalPushTimeInMill(this.pullConfiguration.getSceneId(), scene, branchScene);
            }
            if (needRequestRedBadge || force) {
                apiStrategy |= PullSupport.getInstance().getPullSettingsService().getApiStrategy() & 514;
                lastRequestTime = PullSupport.getInstance().getPullSettingsService().getLastRequestRedBadgeTime(this.pullConfiguration.getSceneId(), scene, branchScene);
                expectRequestTime = PullSupport.getInstance().getPullSettingsService().getExpectCurRequestRedBadgeTimeInMill(this.pullConfiguration.getSceneId(), scene, branchScene);
            }
            // Nothing to request, even under force, when the masks selected no bits. The result
            // then carries status -1 and an explanatory message, and no request event is sent.
            if (apiStrategy == 0) {
                isAllowPullRequest.status = -1;
                isAllowPullRequest.message = "[requestPullInternal]not request because needRequestLocalPush is false and needRequestRedBadge is false";
                return isAllowPullRequest;
            }
            // Stored on the result because the caller passes it to reportPullStart() as the
            // request time.
            isAllowPullRequest.requestTime = System.currentTimeMillis();
            doPullRequest(apiStrategy, isAllowPullRequest.requestTime, lastRequestTime, expectRequestTime, needRequestRedBadge, needRequestLocalPush, scene, branchScene);
            return isAllowPullRequest;
        }
        // Settings refused the request and force was false, so the refusal message from
        // isAllowPullRequest is returned unchanged.
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[requestPullInternal]not requestPullInternal in " + this.pullConfiguration.getProcessName() + " process because " + isAllowPullRequest.message);
        return isAllowPullRequest;
    }

    /**
     * Shows one local push unless it has expired, then schedules the push chained after it. Expiry
     * compares arrive_time plus valid_interval_in_second*1000 with the wall clock. For example,
     * arrive_time 1,000,000 and 60 seconds make it expire after 1,060,000. A body missing both
     * fields counts as 0 + 0 and is always expired.
     */
    public final void showLocalPush(JSONObject pushBody) {
        long arriveTime = pushBody.optLong("arrive_time");
        int validIntervalInMill = pushBody.optInt("valid_interval_in_second") * 1000;
        if (validIntervalInMill + arriveTime < System.currentTimeMillis()) {
            android.support.v4.media.PullUtilsKtKt.logError(TAG, "localPush  not show in " + this.pullConfiguration.getProcessName() + " process because cur message is expired! arriveTimeForLocalPush is " + arriveTime + " validIntervalInMill is " + validIntervalInMill);
        } else {
            // For scene id 2 only, the notification channel is checked with the external push
            // service and replaced by the valid id it returns whenever the two differ.
            if (this.pullConfiguration.getSceneId() == 2) {
                String channelId = pushBody.optString("notify_channel");
                String validChannelId = PushServiceManager.get().getPushExternalService().checkAndGetValidChannelId(androidx.compose.ui.graphics.vector.a_2.y().context, channelId);
                if (!TextUtils.equals(validChannelId, channelId)) {
                    android.support.v4.media.PullUtilsKtKt.logError(TAG, "update local push channel id from " + channelId + " to " + validChannelId);
                    try {
                        pushBody.put("notify_channel", validChannelId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The pull id, request id and AB version are merged into the body before showPush. Any
            // failure is caught, so a push that fails to show still lets the next one be
            // scheduled.
            JSONObject eventExtra = new JSONObject();
            try {
                eventExtra.put("pull_id", getPullId());
                eventExtra.put("request_id", pushBody.optLong("request_id"));
                eventExtra.put("ab_version", PullSupport.getInstance().getPullSettingsService().getAbVersion());
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "showLocalPushInternalNow in " + this.pullConfiguration.getProcessName() + " process , pushBodyJsonObject is " + pushBody.toString());
                PullConfig.mergeEventExtra(pushBody, eventExtra);
                PushServiceManager.get().getPushExternalService().getPushSdkMonitorService().onContentShow("post_compose", "local_push", this.pullConfiguration.getSceneId());
                PushServiceManager.get().getPushExternalService().showPush(pushBody, 2, null);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Chaining runs whether the current push was shown or expired. A missing next_rule_id
        // reads as 0 and finds nothing unless some body has id 0. The follow-up is delayed by
        // next_push_show_interval and re-enters tryShowPush() through MSG_SHOW_LOCAL_PUSH, so the
        // background rule applies to it again.
        long nextRuleId = pushBody.optLong("next_rule_id");
        long nextPushShowInterval = pushBody.optLong("next_push_show_interval");
        JSONObject nextPushBody = this.pushBodyByRuleId.get(Long.valueOf(nextRuleId));
        if (nextPushBody != null) {
            Message obtainMessage = this.weakHandler.obtainMessage(MSG_SHOW_LOCAL_PUSH, nextPushBody);
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "show local push in " + this.pullConfiguration.getProcessName() + " process after " + nextPushShowInterval + " mill for " + nextPushBody.toString());
            this.weakHandler.sendMessageDelayed(obtainMessage, nextPushShowInterval);
        }
    }

    /**
     * A positive count is applied as is and -1 is applied as 0, clearing the badge. A count of 0
     * or any other negative value is ignored. The settings service is told about the show before
     * the event, monitor and badge count calls.
     */
    public final void showRedBadgeNow(RedBadgeBody redBadgeBody, String scene, String branchScene) {
        int count = redBadgeBody.contentValue;
        if (count > 0 || count == -1) {
            if (count == -1) {
                redBadgeBody.contentValue = 0;
            }
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "showRedBadgeInternalNow, ruleId is " + redBadgeBody.ruleId);
            PullSupport.getInstance().getPullSettingsService().onRedBadgeShow();
            PullSupport.getInstance().getPullEventService().onRedBadgeShowEvent(this.pullId, redBadgeBody.json.optLong("request_id"), 1, redBadgeBody.ruleId, redBadgeBody.contentValue, "request_v3", !this.isInBackground ? 1 : 0, this.pullConfiguration.isActive() ? 1 : 0, this.pullConfiguration.getSceneId(), PullSupport.getInstance().getPullSettingsService().getSceneIdV2(), scene, branchScene);
            PushServiceManager.get().getPushExternalService().getPushSdkMonitorService().onContentShow("post_compose", "badge", this.pullConfiguration.getSceneId());
            PushServiceManager.get().getIRedBadgeExternalService().applyCount(androidx.compose.ui.graphics.vector.a_2.y().context, redBadgeBody.contentValue);
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logError(TAG, "showRedBadgeInternalNow, redBadge.count < 0, do nothing");
    }

    /**
     * Delegates to PullDispatcher, passing this instance.
     */
    @Override
    public void forceRequest() {
        PullDispatcher.forceRequest(this);
    }

    @Override
    public PullConfiguration getPullConfiguration() {
        return this.pullConfiguration;
    }

    @Override
    public long getPullId() {
        return this.pullId;
    }

    @Override
    public void handleMsg(Message message) {
        int what = message.what;
        if (what != MSG_INIT_PULL_DEPTHS) {
            if (what == MSG_INIT_PULL_COLD_LAUNCH) {
                String processName = this.pullConfiguration.getProcessName();
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "startPullForColdLaunch for " + processName + " process,mHasColdLaunch:" + this.hasColdLaunch.get());
                // Only the first cold-launch message does work. isInBackground is refreshed from
                // the child-process observer because this can run before update() has reported any
                // state.
                if (this.hasColdLaunch.compareAndSet(false, true)) {
                    if (PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowScene.contains("app_launch")) {
                        this.isInBackground = AppStatusObserverForChildProcess.sIsInBackGround();
                        // A cold-launch pull is only made in the main process with scene id 1; any
                        // other combination logs a failure.
                        if (this.isMainProcess && this.pullConfiguration.getSceneId() == 1) {
                            PullResult result = requestPullInternal("app_launch", null, false);
                            reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "app_launch", null);
                        } else if (!this.isMainProcess || this.pullConfiguration.getSceneId() != 1) {
                            android.support.v4.media.PullUtilsKtKt.logError(TAG, "failed for startPullForColdLaunch, process:" + this.pullConfiguration.getProcessName() + " scene_id:" + this.pullConfiguration.getSceneId());
                        }
                    } else {
                        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "not startPullForColdLaunch because allowScene not contains SCENE_COLD_LAUNCH");
                    }
                }
            } else if (what == MSG_SHOW_RED_BADGE) {
                tryShowRedBadge((RedBadgeBody) message.obj, false);
            } else if (what != MSG_SHOW_LOCAL_PUSH) {
                // The app has just gone to the background, so the cached badges and pushes are
                // retried first. Each cache is copied and cleared under its lock, then retried
                // outside it, because a retry that has to wait again schedules a delayed message
                // or adds to the cache instead of showing.
                if (what == MSG_INIT_PULL_SWITCH_TO_BACKGROUND) {
                    Object[] redBadges;
                    synchronized (this.redBadgeCache) {
                        redBadges = this.redBadgeCache.toArray();
                        this.redBadgeCache.clear();
                    }
                    for (Object redBadge : redBadges) {
                        tryShowRedBadge((RedBadgeBody) redBadge, false);
                    }
                    // The deferred-badge flag in settings is cleared once the cache has been
                    // drained.
                    PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(false);
                    Object[] pushBodies;
                    synchronized (this.pushBodyCache) {
                        pushBodies = this.pushBodyCache.toArray();
                        this.pushBodyCache.clear();
                    }
                    for (Object pushBody : pushBodies) {
                        tryShowPush((JSONObject) pushBody);
                    }
                    com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("startPullForSwitchToBackground for "), " process", TAG);
                    // The background pull follows the flush and is only made in the main process
                    // with scene id 1 when settings allow the switch_to_background scene.
                    if (this.isMainProcess && this.pullConfiguration.getSceneId() == 1) {
                        if (PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowScene.contains("switch_to_background")) {
                            PullResult result = requestPullInternal("switch_to_background", null, false);
                            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullForSwitchToBackground]request result:" + result);
                            reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "switch_to_background", null);
                        } else {
                            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullForSwitchToBackground]not request because allowScene not contains SCENE_SWITCH_TO_BACKGROUND");
                        }
                    }
                } else if (what == MSG_INIT_PULL_FOR_HOST_TRIGGER) {
                    // The host trigger carries its branch scene in obj and is sent to
                    // requestPullInternal() without any process or scene id check. Settings still
                    // decide whether the request is made.
                    String branchScene = (String) message.obj;
                    String processName = this.pullConfiguration.getProcessName();
                    android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "startPullFromHostTrigger for " + processName + " process,branchScene:" + branchScene);
                    android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullFromHostTrigger]init success,start pull for " + branchScene);
                    PullResult result = requestPullInternal("host_invoke", branchScene, false);
                    reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "host_invoke", branchScene);
                } else if (what == MSG_INIT_PULL_SWITCH_TO_FOREGROUND) {
                    com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("startPullForSwitchToForeground for "), " process", TAG);
                    // The foreground pull is only made in the main process with scene id 1 when
                    // settings allow the switch_to_foreground scene.
                    if (this.isMainProcess) {
                        if (this.pullConfiguration.getSceneId() == 1) {
                            if (PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowScene.contains("switch_to_foreground")) {
                                PullResult result = requestPullInternal("switch_to_foreground", null, false);
                                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullForSwitchToForeground]request result:" + result);
                                reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "switch_to_foreground", null);
                            }
                        } else {
                            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullForSwitchToForeground]not request because allowScene not contains SCENE_SWITCH_TO_FOREGROUND");
                        }
                    }
                } else if (what == MSG_INIT_PULL_LOOP_REQUEST) {
                    // The loop request passes force true, so it is sent even when settings refuse,
                    // as long as the masks yield a non-zero apiStrategy. The PushInfo is only used
                    // for logging.
                    PushInfo pushInfo = (PushInfo) message.obj;
                    android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "startPullForLoopRequest for " + this.pullConfiguration.getProcessName() + " process,originScene:" + pushInfo.key + " origin branchScene:" + pushInfo.value);
                    if (this.isMainProcess && this.pullConfiguration.getSceneId() == 1) {
                        PullResult result = requestPullInternal("loop", null, true);
                        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[startPullForLoopRequest]request result:" + result);
                        reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "loop", null);
                    }
                }
            } else {
                tryShowPush((JSONObject) message.obj);
            }
        } else {
            // Depths pulls only run in a worker process with scene id 2.
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("startPullForDepths for "), " process", TAG);
            if (this.isWorkerProcess && this.pullConfiguration.getSceneId() == 2) {
                // Before API 33 the default channel is always created. From API 33 it is created
                // only when the permission state is 1 and notifications are enabled, and the pull
                // goes ahead either way.
                boolean isAtLeastApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                AppContextHolder appContextHolder = androidx.compose.ui.graphics.vector.a_2.y();
                if (!isAtLeastApi33 || (ProcessUtils2.getNotificationPermissionState(appContextHolder.context) == 1 && ProcessUtils2.isNotificationEnabled(appContextHolder.context))) {
                    PushServiceManager.get().getPushExternalService().createDefaultChannel(appContextHolder.context);
                }
                PullResult result = requestPullInternal("depths", null, false);
                reportPullStart(this.pullId, result.requestTime, this.pullConfiguration.getSceneId(), result.isAllow() ? 1 : 0, result.message, this.pullConfiguration.isActive() ? 1 : 0, "depths", null);
            }
        }
    }

    @Override
    public void initOnApplication() {
        if (this.hasInitialized.compareAndSet(false, true)) {
            AppContextHolder appContextHolder = androidx.compose.ui.graphics.vector.a_2.y();
            String processName = ProcessUtils2.getCurProcessName(appContextHolder.context);
            this.isWorkerProcess = ProcessUtils2.isWorkerProcess(appContextHolder.context);
            boolean isMain = ProcessUtils2.isMainProcess(appContextHolder.context);
            this.isMainProcess = isMain;
            if (this.isWorkerProcess || isMain) {
                ProcessEnum processEnum = ProcessUtils2.getProcessEnum(appContextHolder.context);
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "initOnApplication on " + processEnum.processSuffix + " process");
                com.bytedance.apm6.hub.e.u(new DispatchTask(21, this, false, processEnum));
                return;
            }
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "init for " + processName + " process, not worker or smp , do nothing");
        }
    }

    @Override
    public void requestAndShowContent(String scene) {
        InitResultCallback pullInitResultCallback = new PullInitResultCallback(0, this, scene);
        if (this.weakHandler != null) {
            pullInitResultCallback.onResult(true);
            return;
        }
        synchronized (this.initCallbacks) {
            this.initCallbacks.add(new WeakReference<>(pullInitResultCallback));
        }
    }

    @Override
    public void requestLocalPush() {
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "[requestLocalPush]do nothing  because v2 pull not support");
    }

    @Override
    public void setBadgeNumberFromHost(Context context, int count, PullScene pullScene) {
        PullDispatcher.setBadgeNumberFromHost(this, context, count, pullScene);
    }

    @Override
    public void start(PullConfiguration pullConfiguration2) {
        if (!this.hasStarted.compareAndSet(false, true)) {
            com.google.android.gms.measurement.internal.a_2.m(pullConfiguration2, new StringBuilder("start for "), " process, has started , do nothing", TAG);
            return;
        }
        // A worker process runs initOnApplication() here so the process flags are set before they
        // are read below. The method's own guard makes a second call harmless.
        if (ProcessUtils2.isWorkerProcess(androidx.compose.ui.graphics.vector.a_2.y().context)) {
            initOnApplication();
        }
        // Settings are updated before isAllowUseNewApi so the check sees the values from this
        // configuration.
        PullSupport.getInstance().getPullSettingsService().updateSettings(pullConfiguration2.getSettingsFromCompose());
        if (!PullSupport.getInstance().getPullSettingsService().isAllowUseNewApi(pullConfiguration2.getSceneId())) {
            com.google.android.gms.measurement.internal.a_2.m(pullConfiguration2, new StringBuilder("start for "), " process, isAllowUseNewV2Api is false, do nothing", TAG);
            notifyInitResults(false);
            return;
        }
        com.google.android.gms.measurement.internal.a_2.m(pullConfiguration2, new StringBuilder("start on "), " process success", TAG);
        // Fields are assigned before the handler exists, so no message can reach handleMsg() while
        // pullConfiguration or pushBodyByRuleId is still null.
        this.pullConfiguration = pullConfiguration2;
        this.pushBodyByRuleId = new HashMap<>();
        this.pullId = System.currentTimeMillis();
        HandlerThread pullThread = new HandlerThread("pullThread");
        this.handlerThread = pullThread;
        pullThread.start();
        this.weakHandler = new WeakHandler(this.handlerThread.getLooper(), this);
        this.isInBackground = AppStatusObserverForChildProcess.sIsInBackGround();
        List<String> allowScene = PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().allowScene;
        // The main process starts observing app state and posts cold launch only if it has not run
        // and the app is in the foreground; otherwise update() posts it on the first return to the
        // foreground. A worker posts the depths scene instead.
        if (this.isMainProcess) {
            ActivityLifecycleObserver.getIns().addObserver(this);
            this.backgroundSystemTime = AppStatusObserverForChildProcess.getIns().getBackGroundSystemTimeLockTime();
            if (allowScene.contains("app_launch")) {
                if (!this.hasColdLaunch.get() && !ActivityLifecycleObserver.getIns().isBackGround()) {
                    this.weakHandler.sendEmptyMessage(MSG_INIT_PULL_COLD_LAUNCH);
                }
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "do nothing for cold launch scene because pull settings not enable cold launch pull");
            }
        } else if (this.isWorkerProcess) {
            if (allowScene.contains("depths")) {
                this.weakHandler.sendEmptyMessage(MSG_INIT_PULL_DEPTHS);
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "do nothing for cold launch scene because pull settings not enable depths pull");
            }
        } else {
            android.support.v4.media.PullUtilsKtKt.logError(TAG, "start pull failed because cur process is not target process:" + this.pullConfiguration.getProcessName());
        }
        // Waiting callbacks get true even when this process is neither main nor worker, because
        // the handler already exists.
        notifyInitResults(true);
    }

    @Override
    public void tryShow(PullConfig pullConfig) {
        String pushStr = pullConfig.pushStr;
        RedBadgeBody redBadgeBody = pullConfig.redBadge;
        if (redBadgeBody != null) {
            redBadgeBody.scene = pullConfig.tag;
            redBadgeBody.branchScene = pullConfig.note;
        }
        tryShowRedBadge(redBadgeBody, false);
        boolean verified = true;
        // Signature check is skipped only for debug bodies in a debuggable build
        if (!pullConfig.debugMode || !androidx.compose.ui.graphics.vector.a_2.y().isDebuggable) {
            // An empty push string or a failed signature drops every push item. The badge was
            // already handled above.
            if (TextUtils.isEmpty(pushStr) || !verifySign(pushStr, pullConfig.pushSign)) {
                verified = false;
            }
            if (!verified) {
                android.support.v4.media.PullUtilsKtKt.logError(TAG, "discard cur push body because pullBody.originPushStr is empty");
                return;
            }
        }
        // For 3 items, items 1 and 2 are stored under their ids, and setNextPushState links 0 to 1
        // and 1 to 2 using showIntervalSec*1000 ms. Only item 0 is posted now. An empty list posts
        // nothing.
        ArrayList<JSONObject> contentItems = pullConfig.contentItems;
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "verifySign success , start parse push data , push count is  " + contentItems.size());
        int size = contentItems.size();
        if (size > 0) {
            int index = 0;
            while (index < size - 1) {
                int nextIndex = index + 1;
                JSONObject pushBody = contentItems.get(index);
                JSONObject nextPushBody = contentItems.get(nextIndex);
                PullConfig.setNextPushState(pushBody, nextPushBody, pullConfig.showIntervalSec * 1000);
                this.pushBodyByRuleId.put(nextPushBody.optLong("id"), nextPushBody);
                index = nextIndex;
            }
            Message obtainMessage = this.weakHandler.obtainMessage(MSG_SHOW_LOCAL_PUSH, contentItems.get(0));
            this.weakHandler.sendMessage(obtainMessage);
        }
    }

    @Override
    public void tryShowPush(JSONObject pushBody) {
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "try showLocalPush in " + this.pullConfiguration.getProcessName() + " process ,pushBodyJsonObject is  " + pushBody.toString());
        int showIntervalInSecond = pushBody.optInt("show_interval_after_background_in_second");
        if (showIntervalInSecond == -1) {
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("localPush tryShow in "), " process because cur localPush allow tryShow on foreground", TAG);
            showLocalPush(pushBody);
            return;
        }
        long showIntervalInMill = (long) (showIntervalInSecond * 1000);
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "localPush tryShow in " + this.pullConfiguration.getProcessName() + " process, showIntervalAfterBackgroundInMill is " + showIntervalInMill + " mill , mIsInBackGround is " + this.isInBackground);
        if (showIntervalInMill < 0) {
            showLocalPush(pushBody);
        } else if (this.isInBackground) {
            // Example: a 30 second interval is 30,000 ms. If the app went to the background 10,000
            // ms ago, the push is re-posted after 20,000 ms and re-checked then.
            long backgroundInterval = SystemClock.uptimeMillis() - this.backgroundSystemTime;
            if (backgroundInterval >= showIntervalInMill) {
                com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("localPush tryShow in "), " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill", TAG);
                showLocalPush(pushBody);
                return;
            }
            long delay = showIntervalInMill - backgroundInterval;
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "localPush  will tryShow in " + this.pullConfiguration.getProcessName() + " process after  " + delay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
            Message obtainMessage = this.weakHandler.obtainMessage(MSG_SHOW_LOCAL_PUSH, pushBody);
            this.weakHandler.sendMessageDelayed(obtainMessage, delay);
        } else {
            // In the foreground the body waits in pushBodyCache until the switch-to-background
            // handler drains it.
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("localPush  not tryShow in "), " process because cur localPush need tryShow on backgroud but cur in foreground, add it to cache for next tryShow", TAG);
            synchronized (this.pushBodyCache) {
                this.pushBodyCache.add(pushBody);
            }
        }
    }

    @Override
    public void tryShowRedBadge(RedBadgeBody redBadgeBody, boolean isFromCache) {
        if (redBadgeBody == null) {
            android.support.v4.media.PullUtilsKtKt.logError(TAG, "[tryShowRedBadge]redBadge will not be show in " + this.pullConfiguration.getProcessName() + " process because redBadgeBody is null");
            return;
        }
        String scene = redBadgeBody.scene;
        if (scene == null || scene.length() == 0) {
            android.support.v4.media.PullUtilsKtKt.logError(TAG, "[tryShowRedBadge]redbadgeBody#scene is empty,do nothing");
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "try tryShowRedBadge in " + this.pullConfiguration.getProcessName() + " process ,redBadgeBody.allowReUse is  " + redBadgeBody.allowReuse);
        // Delayed retries come back through MSG_SHOW_RED_BADGE with isFromCache false, so a reusable
        // body is saved to the settings cache again on each retry.
        if (!isFromCache && redBadgeBody.allowReuse == 1) {
            PullSupport.getInstance().getPullSettingsService().saveRedBadgeBodyToCache(redBadgeBody);
        }
        long showIntervalAfterBackground = redBadgeBody.showIntervalAfterBackground;
        if (showIntervalAfterBackground == -1) {
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("redBadge tryShow in "), " process because cur redBadge allow tryShow on foreground", TAG);
            showRedBadgeNow(redBadgeBody, redBadgeBody.scene, redBadgeBody.branchScene);
            return;
        }
        long showIntervalInMill = showIntervalAfterBackground * 1000L;
        if (showIntervalInMill <= 0) {
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("redBadge tryShow in "), " process because app is in background and showIntervalAfterBackgroundInMill <= 0", TAG);
            showRedBadgeNow(redBadgeBody, redBadgeBody.scene, redBadgeBody.branchScene);
        } else if (this.isInBackground) {
            // Same timing as for pushes: with 30 seconds needed and 10,000 ms already spent in the
            // background, the badge is re-posted as MSG_SHOW_RED_BADGE after 20,000 ms.
            long backgroundInterval = SystemClock.uptimeMillis() - this.backgroundSystemTime;
            if (backgroundInterval >= showIntervalInMill) {
                com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("redBadge tryShow in "), " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill", TAG);
                showRedBadgeNow(redBadgeBody, redBadgeBody.scene, redBadgeBody.branchScene);
                return;
            }
            Message obtainMessage = this.weakHandler.obtainMessage(MSG_SHOW_RED_BADGE, redBadgeBody);
            long delay = showIntervalInMill - backgroundInterval;
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "redBadge  will tryShow in " + this.pullConfiguration.getProcessName() + " process after  " + delay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
            this.weakHandler.sendMessageDelayed(obtainMessage, delay);
        } else {
            // In the foreground the badge is cached and settings are told a badge is waiting. The
            // switch-to-background handler later clears that flag.
            com.google.android.gms.measurement.internal.a_2.m(this.pullConfiguration, new StringBuilder("redBadge  not tryShow in "), " process because cur redBadge need tryShow on backgroud but cur in foreground, add it to cache for next tryShow", TAG);
            redBadgeBody.scene = redBadgeBody.scene;
            redBadgeBody.branchScene = redBadgeBody.branchScene;
            synchronized (this.redBadgeCache) {
                this.redBadgeCache.add(redBadgeBody);
            }
            PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(this.redBadgeCache.size() > 0);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (!this.isMainProcess) {
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app ground status changed but cur is not main process,do nothing");
            return;
        }
        boolean isBackground = ((Boolean) arg).booleanValue();
        android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app ground status changed , isInBackGround is " + isBackground);
        boolean wasInBackground = this.isInBackground;
        // Background transition: the pull is posted only when more than
        // backgroundMinIntervalInMill has passed since the previous one. Example: minimum 30,000,
        // previous at uptime 100,000, now 120,000 gives 20,000, so nothing is posted. Both
        // timestamps still move to now, so rapid switching keeps pushing the window forward.
        if (!wasInBackground && isBackground) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long interval = uptimeMillis - this.lastBackgroundTime;
            long backgroundMinInterval = PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().backgroundMinIntervalInMill;
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, new StringBuilder("interval:").append(interval).append(" backgroundMinIntervalInMill:").append(backgroundMinInterval).toString());
            if (interval > backgroundMinInterval) {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app from foreground to background");
                this.weakHandler.sendEmptyMessage(MSG_INIT_PULL_SWITCH_TO_BACKGROUND);
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app from foreground to background,but do nothing because curTime - mBackGroundTime=" + interval + " < backgroundMinIntervalInMill");
            }
            // isInBackground is set after the message is posted, but handleMsg() runs on
            // pullThread, so the flush usually finds it true.
            this.backgroundSystemTime = uptimeMillis;
            this.lastBackgroundTime = uptimeMillis;
            this.isInBackground = true;
        } else if (wasInBackground && !isBackground) {
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app from background to foreground");
            // Returning to the foreground resets the background start. If cold launch has not run
            // yet, it is posted instead of the foreground scene and lastForegroundTime is not
            // updated.
            this.backgroundSystemTime = 0;
            this.isInBackground = false;
            if (!this.hasColdLaunch.get()) {
                this.weakHandler.sendEmptyMessage(MSG_INIT_PULL_COLD_LAUNCH);
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            long interval = uptimeMillis - this.lastForegroundTime;
            long foregroundMinInterval = PullSupport.getInstance().getPullSettingsService().getPullSettingsModel().foregroundMinIntervalInMill;
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, new StringBuilder("interval:").append(interval).append(" foregroundMinIntervalInMill:").append(foregroundMinInterval).toString());
            // Throttled like the background case, using foregroundMinIntervalInMill and the
            // previous foreground time, which is updated even when nothing is posted.
            if (interval > foregroundMinInterval) {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app from background to foreground");
                this.weakHandler.sendEmptyMessage(MSG_INIT_PULL_SWITCH_TO_FOREGROUND);
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "app from background to foreground,but do nothing because curTime - mLastForeGroundTime=" + interval + " < foregroundMinIntervalInMill");
            }
            this.lastForegroundTime = uptimeMillis;
        }
    }

    @Override
    public boolean verifySign(String contentData, String signature) {
        boolean verifySign = PushServiceManager.get().getIAllianceService().verifySign(contentData, signature);
        if (!verifySign) {
            android.support.v4.media.PullUtilsKtKt.logError(TAG, "verifySign failed,contentData is " + contentData + " originPushStr is  signature is " + signature);
        } else {
            android.support.v4.media.PullUtilsKtKt.logInfo(TAG, "verifySign success,contentData is " + contentData + " originPushStr is  signature is " + signature);
        }
        return verifySign;
    }
}
