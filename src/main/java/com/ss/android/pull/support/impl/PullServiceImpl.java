/*
 * Runs the periodic pull of red-badge counts and local pushes in only one process: whichever first
 * takes an exclusive lock on pull_process.lock in initOnApplication. start then creates a
 * WeakHandler on a HandlerThread and posts MSG_START. From then on, pull requests, retries and
 * delayed shows run as messages in handleMsg on that thread. requestPullInternal asks the settings
 * service whether to pull, builds a strategy mask and hands a PullRequestCallback to the request
 * service; if refused, it queues delayed retry messages. Content given to tryShow is
 * signature-checked, chained through nextPushes and shown through tryShowPush and tryShowRedBadge,
 * which wait out a background interval or cache items while in foreground. The configuration,
 * handler and nextPushes fields stay null until start succeeds.
 */
package com.ss.android.pull.support.impl;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.model.ProcessEnum;
import com.ss.android.push.WeakHandler;
import com.bytedance.push.appstatus.AppStatusObserverForChildProcess;
import com.bytedance.push.pull.PullScene;
import com.bytedance.push.utils.Logger;
import com.ss.android.pull.support.service.IPullRequestService;
import com.ss.android.pull.support.service.IPullService;
import com.ss.android.pull.support.service.IPullSettingsService;

import base.AppContextHolder;
import result.PullResult;
import deviceid.DeviceIdProvider;
import filelock.FileLockHelper;
import pushutils.ProcessUtils2;
import push.badge.PullConfig;
import push.badge.RedBadgeBody;
import pullhelper.PullDispatcher;
import pullsupport.PullSupport;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IPullService and receives its own queued messages as the WeakHandler callback, so
 * every handleMsg branch runs on the single "pullThread" looper.
 */
public final class PullServiceImpl implements IPullService, WeakHandler.IHandler {
    /**
     * Retries use this code plus 0, 1 or 2 (10066 to 10068), so red-badge and local-push retries
     * stay separate queue entries while handleMsg treats all three the same; they must not overlap
     * 10069 to 10071.
     */
    private static final int MSG_FORCE_PULL_REQUEST = 10066;
    private static final int MSG_SHOW_LOCAL_PUSH = 10070;
    private static final int MSG_SHOW_RED_BADGE = 10069;
    private static final int MSG_START = 10065;
    static final int MSG_TRY_SHOW_ALL = 10071;
    /**
     * Subtracted from SystemClock.uptimeMillis() in tryShowPush and tryShowRedBadge, so it must be
     * on the uptime clock; it is set at MSG_START only in a worker process.
     */
    public long backgroundTime;
    /**
     * Null until start succeeds; forceRequest checks for null, but the show and schedule methods
     * dereference it directly.
     */
    public WeakHandler handler;
    public HandlerThread handlerThread;
    /**
     * Set at MSG_START; outside a worker process it is simply assumed true.
     */
    public boolean isInBackground;
    /**
     * Maps the Long id of a chained push to its body; tryShow fills it and showLocalPushNow looks
     * entries up by next_rule_id.
     */
    public HashMap nextPushes;
    public PullConfiguration configuration;
    /**
     * Guarded by synchronizing on the list itself, because items are added from the show paths and
     * drained as a snapshot on MSG_TRY_SHOW_ALL.
     */
    public final ArrayList localPushCache = new ArrayList<>();
    /**
     * Result of the process file lock, copied in initOnApplication; both start and forceRequest do
     * nothing in a process where it is false.
     */
    public boolean lockSuccess;
    /**
     * Wall-clock time of the latest MSG_START, used to tag every pull, show and monitor event of
     * that run.
     */
    public long pullId;
    public final ArrayList redBadgeCache = new ArrayList<>();
    /**
     * compareAndSet on this flag makes start run its body once per instance, even if a later call
     * carries another configuration.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Makes initOnApplication run once, whether it is reached from the application or from start
     * in the main process.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Reports the request event first, then issues the request; PullRequestCallback gets the
     * strategy and both need-flags, so it can tell which content types were asked for. The event
     * encodes foreground as 1 and an active configuration as 1.
     */
    public final void doPullRequest(int strategy, long oldRequestLocalPushTime, long lastRequestLocalPushTime,
                               long currentRequestLocalPushTime, boolean needRequestRedBadge, boolean needRequestLocalPush) {
        IPullRequestService pullRequestService = PullSupport.getInstance().getPullRequestService();
        IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();
        PullSupport.getInstance().getPullEventService().onPullRequestEvent(pullId, oldRequestLocalPushTime,
                String.valueOf(lastRequestLocalPushTime),
                String.valueOf(currentRequestLocalPushTime),
                System.currentTimeMillis(),
                isInBackground ? 0 : 1,
                configuration.isActive() ? 1 : 0,
                configuration.getSceneId(), pullSettingsService.getSceneIdV2(), strategy);
        pullRequestService.doRequest(oldRequestLocalPushTime, isInBackground, strategy,
                new PullRequestCallback(this, pullSettingsService, oldRequestLocalPushTime,
                        strategy, needRequestRedBadge, needRequestLocalPush));
    }

    /**
     * Returns the PullResult from the settings service after changing it: code -1 with a message
     * when no strategy bit is left, or requestTime set when a request is sent. isForceRequest
     * skips only the isAllow gate, not the per-type allow flags.
     */
    public final PullResult requestPullInternal(boolean isForceRequest) {
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "try requestPullInternal in " + configuration.getProcessName() + " process");
        PullResult result = PullSupport.getInstance().getPullSettingsService().isAllowPullRequest();
        boolean needRequestRedBadge = false;
        if (result.isAllow() || isForceRequest) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("requestPullInternal in "),
                    " process", "PullServiceImpl");
            // A configuration that is not active becomes active, with the current device id, as
            // soon as a non-empty id is available; this changes the shared configuration for all
            // later events.
            if (!configuration.isActive()) {
                String curDid = DeviceIdProvider.getInstance().getDeviceId();
                if (!TextUtils.isEmpty(curDid)) {
                    android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "requestPullInternal in "
                            + configuration.getProcessName() + " process: update isActive from false to true , and change did from " +
                            configuration.getDid() + " to " + curDid);
                    configuration.setIsActive(true);
                    configuration.setDid(curDid);
                }
            }
            boolean needRequestLocalPush = false;
            long currentRequestLocalPushTime = 0L;
            long oldRequestLocalPushTime = 0L;
            int strategy = 0;
            // A local push needs both the settings result and the client-intelligence service to
            // agree.
            if (result.isAllowRequestLocalPush() && PullSupport.getInstance().getClientIntelligenceLocalPushService().allowRequestLocalPush()) {
                needRequestLocalPush = true;
            }
            if (result.isAllowRequestRedBadge()) {
                needRequestRedBadge = true;
            }
            if (needRequestLocalPush) {
                // The settings API strategy is masked to the local-push bits; the red-badge block
                // below ORs in its own masked bits.
                strategy = PullSupport.getInstance().getPullSettingsService().getApiStrategy() & 0x1010;
                oldRequestLocalPushTime = PullSupport.getInstance().getPullSettingsService().getLastRequestLocalPushTime();
                currentRequestLocalPushTime = PullSupport.getInstance().getPullSettingsService().getExpectCurRequestLocalPushTimeInMill();
            }
            if (needRequestRedBadge) {
                // When both types are needed, the red-badge times overwrite the local-push times
                // from the block above. Example: an API strategy of 0x0100 gives 0 for local push
                // and 0x0100 for red badge, so the strategy is 0x100.
                strategy |= PullSupport.getInstance().getPullSettingsService().getApiStrategy() & 0x101;
                oldRequestLocalPushTime = PullSupport.getInstance().getPullSettingsService().getLastRequestRedBadgeTime();
                currentRequestLocalPushTime = PullSupport.getInstance().getPullSettingsService().getExpectCurRequestRedBadgeTimeInMill();
            }
            // Strategy is 0 when neither type is needed, or when the API strategy has no bit under
            // either mask; that returns code -1 and, unlike the refused branch, queues no retry.
            if (strategy == 0) {
                result.code = -1;
                result.message = "not request because needRequestLocalPush is false and needRequestRedBadge is false";
                return result;
            } else {
                result.requestTime = System.currentTimeMillis();
                doPullRequest(strategy, result.requestTime, oldRequestLocalPushTime, currentRequestLocalPushTime, needRequestRedBadge, needRequestLocalPush);
                return result;
            }
        } else {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "not requestPullInternal in " + configuration.getProcessName() + " process because " + result.message);
            // Each type the settings refused gets true here, so only its next interval is queried
            // and retried.
            scheduleNextRequest(!result.isAllowRequestRedBadge(), !result.isAllowRequestLocalPush());
            return result;
        }
    }

    /**
     * Each interval is 0 unless its flag is set and settings returns a positive value; a type with
     * 0 gets no message. Because handleMsg handles these codes with isForceRequest true, a delayed
     * retry skips the isAllow gate.
     */
    public final void scheduleNextRequest(boolean needRequestRedBadge, boolean needRequestLocalPush) {
        long interval3;
        long expectNextRequestRedBadgeInterval;
        long expectNextRequestLocalPushInterval;
        long currentTimeMillis = System.currentTimeMillis();
        IPullSettingsService pullSettingsService = PullSupport.getInstance().getPullSettingsService();

        if (needRequestRedBadge) {
            interval3 = pullSettingsService.getNextRequestRedBadgeIntervalInMill(currentTimeMillis);
        } else {
            interval3 = 0;
        }
        expectNextRequestRedBadgeInterval = interval3;

        if (needRequestLocalPush) {
            interval3 = pullSettingsService.getNextRequestLocalPushIntervalInMill(currentTimeMillis);
        } else {
            interval3 = 0;
        }
        expectNextRequestLocalPushInterval = interval3;

        // Intervals in the same 10 ms bucket are merged into one message using the red-badge
        // delay. Example: 60005 and 60009 both divide to 6000, so one message is sent after 60005
        // ms; 60009 and 60010 give 6000 and 6001, so two messages are sent.
        if (expectNextRequestRedBadgeInterval > 0
                && expectNextRequestLocalPushInterval > 0
                && (expectNextRequestRedBadgeInterval / 10) == (expectNextRequestLocalPushInterval / 10)) {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval + " mill because expectNextRequestRedBadgeInterval == expectNextRequestLocalPushInterval");
            handler.sendEmptyMessageDelayed(MSG_FORCE_PULL_REQUEST, expectNextRequestRedBadgeInterval);
            return;
        }
        if (expectNextRequestRedBadgeInterval > 0) {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval + " mill for RedBadge");
            // Separate codes keep the two retries as distinct queued messages, so each one runs a
            // forced request of its own.
            handler.sendEmptyMessageDelayed(MSG_FORCE_PULL_REQUEST + 1, expectNextRequestRedBadgeInterval);
        }
        if (expectNextRequestLocalPushInterval > 0) {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestLocalPushInterval + " mill for LocalPush");
            handler.sendEmptyMessageDelayed(MSG_FORCE_PULL_REQUEST + 2, expectNextRequestLocalPushInterval);
        }
    }

    /**
     * Shows one local push if it has not expired and then, either way, queues the next chained
     * push; any failure while showing is only printed.
     */
    public final void showLocalPushNow(JSONObject pushBodyJsonObject) {
        long arriveTimeForLocalPush = pushBodyJsonObject.optLong("arrive_time");
        int validIntervalInMill = pushBodyJsonObject.optInt("valid_interval_in_second") * 1000;
        // The deadline is arrive_time plus valid_interval_in_second in ms. Example: arrive
        // 1,000,000 and 60 s give 1,060,000, so at 1,070,000 the push is skipped. A body lacking
        // both fields gives 0 and always counts as expired.
        if (validIntervalInMill + arriveTimeForLocalPush < System.currentTimeMillis()) {
            android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", "localPush  not show in " + configuration.getProcessName() + " process because cur message is expired! arriveTimeForLocalPush is " + arriveTimeForLocalPush + " validIntervalInMill is " + validIntervalInMill);
        } else {
            // In scene 2 the body's channel is swapped for the id the push service reports as
            // valid before showing; a failed put only prints, and the old value stays.
            if (configuration.getSceneId() == 2) {
                String curNotifyChannel = pushBodyJsonObject.optString("notify_channel");
                String validNotifyChannel = PushServiceManager.get().getPushExternalService().checkAndGetValidChannelId(androidx.compose.ui.graphics.vector.a_2.y().context, curNotifyChannel);
                if (!TextUtils.equals(validNotifyChannel, curNotifyChannel)) {
                    android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", "update local push channel id from " + curNotifyChannel + " to " + validNotifyChannel);
                    try {
                        pushBodyJsonObject.put("notify_channel", validNotifyChannel);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The monitor extra carries pull_id, request_id and the AB version into the shown
            // push's event data through mergeEventExtra.
            JSONObject monitorExtra = new JSONObject();
            try {
                monitorExtra.put("pull_id", pullId);
                monitorExtra.put("request_id", pushBodyJsonObject.optLong("request_id"));
                monitorExtra.put("ab_version", PullSupport.getInstance().getPullSettingsService().getAbVersion());
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "showLocalPushInternalNow in " + configuration.getProcessName() + " process , pushBodyJsonObject is " + pushBodyJsonObject.toString());
                PullConfig.mergeEventExtra(pushBodyJsonObject, monitorExtra);
                PushServiceManager.get().getPushExternalService().getPushSdkMonitorService().onContentShow("post_compose", "local_push", configuration.getSceneId());
                PushServiceManager.get().getPushExternalService().showPush(pushBodyJsonObject, 2, null);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
        // This chaining runs even when the push was expired. A missing next_rule_id reads 0, and a
        // missing entry ends the chain.
        long nextRuleId = pushBodyJsonObject.optLong("next_rule_id");
        long nextPushShowInterval = pushBodyJsonObject.optLong("next_push_show_interval");
        JSONObject nextPushJsonObject = (JSONObject) nextPushes.get(nextRuleId);
        if (nextPushJsonObject == null) {
            return;
        }
        Message msg = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, nextPushJsonObject);
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "show local push in " + configuration.getProcessName() + " process after " + nextPushShowInterval + " mill for " + nextPushJsonObject.toString());
        // The next push goes back through MSG_SHOW_LOCAL_PUSH and tryShowPush, so its own
        // background rules apply after next_push_show_interval ms.
        handler.sendMessageDelayed(msg, nextPushShowInterval);
    }

    /**
     * A positive count is applied as is; -1 is rewritten to 0 on the passed body before applying,
     * so the badge is cleared. 0 and other negative values only log.
     */
    public final void showRedBadgeNow(RedBadgeBody redBadgeBody) {
        if (redBadgeBody.contentValue > 0 || redBadgeBody.contentValue == -1) {
            if (redBadgeBody.contentValue == -1) {
                redBadgeBody.contentValue = 0;
            }
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "showRedBadgeInternalNow, ruleId is " + redBadgeBody.ruleId);
            PullSupport.getInstance().getPullSettingsService().onRedBadgeShow();
            // Records the show in settings before the event, and the event uses a fixed show type
            // of 1 and the source "request_v2".
            PullSupport.getInstance().getPullEventService().onRedBadgeShowEvent(pullId, redBadgeBody.json.optLong("request_id"), 1, redBadgeBody.ruleId, redBadgeBody.contentValue, "request_v2",
                    isInBackground ? 0 : 1,
                    configuration.isActive() ? 1 : 0,
                    configuration.getSceneId(), PullSupport.getInstance().getPullSettingsService().getSceneIdV2());
            PushServiceManager.get().getPushExternalService().getPushSdkMonitorService().onContentShow("post_compose", "badge", configuration.getSceneId());
            PushServiceManager.get().getIRedBadgeExternalService().applyCount(androidx.compose.ui.graphics.vector.a_2.y().context, redBadgeBody.contentValue);
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", "showRedBadgeInternalNow, redBadge.count < 0, do nothing");
    }

    @Override
    public final void forceRequest() {
        // Needs initialization, the process lock and a started handler; otherwise it only logs.
        if (initialized.get()) {
            if (lockSuccess) {
                WeakHandler currentHandler = handler;
                if (currentHandler != null) {
                    android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start forceRequest");
                    // Sent with no delay, so it runs next on the pull thread as a forced request
                    // that skips the isAllow gate.
                    currentHandler.sendEmptyMessage(MSG_FORCE_PULL_REQUEST);
                } else {
                    android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "not forceRequest because not started");
                }
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "not forceRequest because cur process not lock success");
            }
        } else {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "not forceRequest because not init");
        }
    }

    @Override
    public final PullConfiguration getPullConfiguration() {
        return configuration;
    }

    @Override
    public final long getPullId() {
        return pullId;
    }

    @Override
    public final void handleMsg(Message message) {
        Object[] cacheArray;
        switch (message.what) {
            case MSG_START:
                // A worker process reads its real background state and background time from
                // AppStatusObserverForChildProcess; any other process assumes background and
                // leaves backgroundTime as it was.
                if (PushServiceManager.get().getPushExternalService().curIsWorkerProcess(androidx.compose.ui.graphics.vector.a_2.y().context)) {
                    AppStatusObserverForChildProcess.getIns();
                    isInBackground = AppStatusObserverForChildProcess.sIsInBackGround();
                    backgroundTime = AppStatusObserverForChildProcess.getIns().getBackGroundSystemTimeLockTime();
                } else {
                    isInBackground = true;
                }
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start for " + configuration.getProcessName() + " process, register observer to ActivityLifecycleObserver , mIsInBackGround:" + isInBackground + " mBackGroundTime:" + backgroundTime);
                // From here on, app foreground and background changes reach this instance through
                // an AppForegroundObserver.
                AppStatusObserverForChildProcess.getIns().addObserver(new AppForegroundObserver(this));
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start for " + configuration.getProcessName() + " process, try lock success, start pull");
                pullId = System.currentTimeMillis();
                AppContextHolder appContextHolder = androidx.compose.ui.graphics.vector.a_2.y();
                // Scene 2 creates the default notification channel before anything can be shown.
                if (configuration.getSceneId() == 2) {
                    PushServiceManager.get().getPushExternalService().createDefaultChannel(appContextHolder.context);
                }
                boolean hasNotShownRedBadge = PullSupport.getInstance().getPullSettingsService().hasNotShownRedBadge();
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start for " + configuration.getProcessName() + " process, hasNotShownRedBadge is " + hasNotShownRedBadge);
                // A red badge left unshown by an earlier run is reported once, with its day gap,
                // and the flag is cleared so it is not reported again.
                if (hasNotShownRedBadge) {
                    PullSupport.getInstance().getPullEventService().onRedBadgeNotShownEvent(PullSupport.getInstance().getPullSettingsService().lastNotShownRedBadgeDayIntervalFromCur());
                    PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(false);
                }
                // The first request of a run is not forced, so the settings isAllow decision
                // applies; its outcome is reported as the pull start event.
                PullResult pullResult = requestPullInternal(false);
                PullSupport.getInstance().getPullEventService().onPullStartEvent(pullId, pullResult.requestTime, configuration.getSceneId(), pullResult.isAllow() ? 1 : 0, pullResult.message, configuration.isActive() ? 1 : 0);
                return;
            case MSG_FORCE_PULL_REQUEST:
            case MSG_FORCE_PULL_REQUEST + 1:
            case MSG_FORCE_PULL_REQUEST + 2:
                requestPullInternal(true);
                return;
            case MSG_SHOW_RED_BADGE:
                tryShowRedBadge((RedBadgeBody) message.obj, false);
                return;
            case MSG_SHOW_LOCAL_PUSH:
                tryShowPush((JSONObject) message.obj);
                return;
            case MSG_TRY_SHOW_ALL:
                // The cache is copied and cleared under its lock before showing, so a body that is
                // still blocked can be re-added to the cache while the loop runs.
                synchronized (redBadgeCache) {
                    cacheArray = redBadgeCache.toArray();
                    redBadgeCache.clear();
                }
                for (Object obj : cacheArray) {
                    // The false flag means a body with allowReuse 1 is saved to the settings cache
                    // again on this pass.
                    tryShowRedBadge((RedBadgeBody) obj, false);
                }
                PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(false);
                synchronized (localPushCache) {
                    cacheArray = localPushCache.toArray();
                    localPushCache.clear();
                }
                for (Object obj2 : cacheArray) {
                    tryShowPush((JSONObject) obj2);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void initOnApplication() {
        // Only the first call continues; later calls in the same instance return at once, even if
        // the first one failed to lock.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        AppContextHolder contextHolder = androidx.compose.ui.graphics.vector.a_2.y();
        String current_process = ProcessUtils2.getCurProcessName(contextHolder.context);
        boolean currentProcessIsMain = ProcessUtils2.isMainProcess(contextHolder.context);
        boolean currentProcessIsSMP = false;
        // Processes that are neither main nor worker stop here with lockSuccess left false.
        if (!currentProcessIsMain) {
            currentProcessIsSMP = PushServiceManager.get().getPushExternalService().curIsWorkerProcess(contextHolder.context);
            if (!currentProcessIsSMP) {
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "init for " + current_process + " process, not worker or smp , do nothing");
                return;
            }
        }
        ProcessEnum processEnum = ProcessUtils2.getProcessEnum(contextHolder.context);
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "initOnApplication on " + processEnum.processSuffix + " process");
        // Double-checked creation of the shared FileLockHelper, so concurrent callers in one
        // process share one lock attempt.
        if (FileLockHelper.sInstance == null) {
            synchronized (FileLockHelper.class) {
                if (FileLockHelper.sInstance == null) {
                    FileLockHelper.sInstance = new FileLockHelper();
                }
            }
        }
        FileLockHelper fileLockHelper = FileLockHelper.sInstance;
        Context context = contextHolder.context;
        boolean lockSuccess = false;
        try {
            // A second attempt in the same process reuses the stored outcome instead of locking
            // the file again.
            if (fileLockHelper.hasTriedLock) {
                lockSuccess = fileLockHelper.isFirst;
            } else {
                fileLockHelper.hasTriedLock = true;
                // only the process that holds the lock on this file runs the pull
                File lockFile = new File(context.getFilesDir(), "pull_process.lock");
                // A directory at the lock path is removed so that createNewFile can make a regular
                // file there.
                if (lockFile.isDirectory()) {
                    lockFile.delete();
                }
                if (!lockFile.exists()) {
                    lockFile.createNewFile();
                }
                boolean isFirst = true;
                if (lockFile.exists()) {
                    try {
                        // tryLock returns null while another process holds the lock; a lock that
                        // is obtained is stored in fileLockHelper.fileLock and not released here.
                        FileLock fileLock = new RandomAccessFile(lockFile, "rwd").getChannel().tryLock();
                        if (fileLock != null) {
                            fileLockHelper.fileLock = fileLock;
                        }
                        FileLock heldLock = (FileLock) fileLockHelper.fileLock;
                        if (heldLock == null || !heldLock.isValid()) {
                            isFirst = false;
                        }
                    } catch (Throwable e) {
                        // An IOException with "fcntl failed: EAGAIN" is the expected result when
                        // another process holds the lock, so only other errors are printed; both
                        // count as not first.
                        if (!(e instanceof IOException) || !e.getMessage().contains("fcntl failed: EAGAIN")) {
                            e.printStackTrace();
                        }
                        isFirst = false;
                    }
                } else {
                    isFirst = false;
                }
                fileLockHelper.isFirst = isFirst;
                if (Logger.debug()) {
                    Logger.d("FileLockHelper",
                            "isFirstLockFile: sIsFirst = " + fileLockHelper.isFirst + "  process = " + ProcessUtils2.getCurProcessName(context) + lockFile.getPath());
                }
                lockSuccess = fileLockHelper.isFirst;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            fileLockHelper.isFirst = false;
        }
        this.lockSuccess = lockSuccess;
        if (lockSuccess) {
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "lock success on " + processEnum.processSuffix + " process");
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "start: process name is  " + processEnum.processSuffix + " process");
            // A PullStartTask with the process-type flags is created only when the lock is held.
            com.bytedance.apm6.hub.e.u(new PullStartTask(this, currentProcessIsSMP, processEnum, currentProcessIsMain));
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "lock failed on " + current_process + " process");
    }

    @Override
    public final void requestAndShowContent(String str) {
        // Delegates to PullDispatcher with this instance, which passes this service's state along.
        PullDispatcher.requestAndShowContent(this, str);
    }

    @Override
    public final void requestLocalPush() {
        long currentTimeMillis = System.currentTimeMillis();
        doPullRequest(0x1010 & PullSupport.getInstance().getPullSettingsService().getApiStrategy(), currentTimeMillis,
                PullSupport.getInstance().getPullSettingsService().getLastRequestLocalPushTime(),
                PullSupport.getInstance().getPullSettingsService().getExpectCurRequestLocalPushTimeInMill(),
                false, true);
    }

    @Override
    public final void setBadgeNumberFromHost(Context context, int count, PullScene pullScene) {
        // Delegates to PullDispatcher with this instance along with the host's count and scene.
        PullDispatcher.setBadgeNumberFromHost(this, context, count, pullScene);
    }

    @Override
    public final void start(PullConfiguration pullConfiguration) {
        // started is set before any check, so a start that ends early, for example when the new
        // API is not allowed, still blocks later calls.
        if (started.compareAndSet(false, true)) {
            // The main process runs its own initOnApplication here; in other processes lockSuccess
            // comes only from an earlier call.
            if (ProcessUtils2.isMainProcess(androidx.compose.ui.graphics.vector.a_2.y().context)) {
                initOnApplication();
            }

            if (lockSuccess) {
                // The scene id V2 is saved in both branches, so it is recorded even in processes
                // that lost the lock.
                PullSupport.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "LockEdSuccess in " + pullConfiguration.getProcessName() + " process, try start");
                // Settings from compose are applied before the isAllowUseNewApi check, which reads
                // the updated settings.
                PullSupport.getInstance().getPullSettingsService().updateSettings(pullConfiguration.getSettingsFromCompose());
                if (!PullSupport.getInstance().getPullSettingsService().isAllowUseNewApi(pullConfiguration.getSceneId())) {
                    com.google.android.gms.measurement.internal.a_2.m(pullConfiguration, new StringBuilder("start for "),
                            " process, isAllowUseNewApi is false, do nothing", "PullServiceImpl");
                    return;
                }
                com.google.android.gms.measurement.internal.a_2.m(pullConfiguration, new StringBuilder("start on "),
                        " process success", "PullServiceImpl");
                // configuration and nextPushes are set before the handler exists, so MSG_START and
                // every later message see them as non-null.
                configuration = pullConfiguration;
                nextPushes = new HashMap<>();
                handlerThread = new HandlerThread("pullThread");
                handlerThread.start();
                handler = new WeakHandler(handlerThread.getLooper(), this);
                handler.sendEmptyMessage(MSG_START);
            } else {
                android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", "start for " + pullConfiguration.getProcessName() + " process, LockEd failed, do nothing");
                PullSupport.getInstance().getPullSettingsService().setSceneIdV2(pullConfiguration.getSceneId());
            }
        } else {
            com.google.android.gms.measurement.internal.a_2.m(pullConfiguration, new StringBuilder("start for "),
                    " process, has started , do nothing", "PullServiceImpl");
        }
    }

    @Override
    public final void tryShow(PullConfig pullConfig) {
        RedBadgeBody redBadgeBody = pullConfig.redBadge;
        String originPushStr = pullConfig.pushStr;
        tryShowRedBadge(redBadgeBody, false);
        if (!(pullConfig.debugMode && androidx.compose.ui.graphics.vector.a_2.y().allowSkipSignCheck)
                && (TextUtils.isEmpty(originPushStr) || !verifySign(originPushStr, pullConfig.pushSign))) {
            android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", "discard cur push body because pullBody.originPushStr is empty");
            return;
        }
        ArrayList<JSONObject> localPushJsonObjectList = pullConfig.contentItems;
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "verifySign success , start parse push data , push count is  " + localPushJsonObjectList.size());
        if (localPushJsonObjectList.size() <= 0) {
            return;
        }
        int index = 0;
        // Links each push to the one after it and stores the later one by id. Example: pushes A, B
        // and C with ids 11, 12 and 13 give 12 to B and 13 to C, and only A is posted.
        while (index < localPushJsonObjectList.size() - 1) {
            JSONObject curPush = localPushJsonObjectList.get(index);
            int nextIndex = index + 1;
            JSONObject nextPush = localPushJsonObjectList.get(nextIndex);
            PullConfig.setNextPushState(curPush, nextPush, pullConfig.showIntervalSec * 1000);
            nextPushes.put(nextPush.optLong("id"), nextPush);
            index = nextIndex;
        }
        JSONObject jsonObject = localPushJsonObjectList.get(0);
        // Only the first push is queued directly; the rest are reached only through nextPushes
        // lookups in showLocalPushNow.
        Message message = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, jsonObject);
        handler.sendMessage(message);
    }

    @Override
    public final void tryShowPush(JSONObject pushBodyJsonObject) {
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "try showLocalPush in " + configuration.getProcessName() + " process ,pushBodyJsonObject is  " + pushBodyJsonObject.toString());
        int showIntervalAfterBackgroundInSecond = pushBodyJsonObject.optInt("show_interval_after_background_in_second");
        if (showIntervalAfterBackgroundInSecond == -1) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("localPush tryShow in "),
                    " process because cur localPush allow tryShow on foreground", "PullServiceImpl");
            showLocalPushNow(pushBodyJsonObject);
            return;
        }
        // Example: 30 s gives 30000 ms; if the app went to the background 10000 ms ago, the push
        // is posted again after 20000 ms. A missing field reads 0, so the push shows at once in
        // background and is cached in foreground.
        long showIntervalAfterBackgroundInMill = showIntervalAfterBackgroundInSecond * 1000;
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "localPush tryShow in " + configuration.getProcessName() + " process, showIntervalAfterBackgroundInMill is " + showIntervalAfterBackgroundInMill + " mill , mIsInBackGround is " + isInBackground);
        if (showIntervalAfterBackgroundInMill >= 0) {
            if (isInBackground) {
                long curBackGroundInterval = SystemClock.uptimeMillis() - backgroundTime;
                if (curBackGroundInterval >= showIntervalAfterBackgroundInMill) {
                    com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("localPush tryShow in "),
                            " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill",
                            "PullServiceImpl");
                    showLocalPushNow(pushBodyJsonObject);
                    return;
                }
                long remainingDelay = showIntervalAfterBackgroundInMill - curBackGroundInterval;
                android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "localPush  will tryShow in " + configuration.getProcessName() + " process after  " + remainingDelay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                Message message = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, pushBodyJsonObject);
                handler.sendMessageDelayed(message, remainingDelay);
                return;
            }
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("localPush  not tryShow in "),
                    " process because cur localPush need tryShow on backgroud but cur in foreground, add it to cache for next tryShow",
                    "PullServiceImpl");
            // Cached pushes wait for a MSG_TRY_SHOW_ALL message, which runs each of them through
            // this method again.
            synchronized (localPushCache) {
                localPushCache.add(pushBodyJsonObject);
            }
            return;
        }
        showLocalPushNow(pushBodyJsonObject);
    }

    @Override
    public final void tryShowRedBadge(RedBadgeBody redBadgeBody, boolean fromTryShow) {
        if (redBadgeBody == null) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("redBadge will not be show in "),
                    " process because redBadgeBody is null", "PullServiceImpl");
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "try tryShowRedBadge in " + configuration.getProcessName() + " process ,redBadgeBody.allowReUse is  " + redBadgeBody.allowReuse);
        // Reusable bodies are saved to the settings cache only when the call does not come from a
        // cached replay.
        if (!fromTryShow && redBadgeBody.allowReuse == 1) {
            PullSupport.getInstance().getPullSettingsService().saveRedBadgeBodyToCache(redBadgeBody);
        }
        long showIntervalAfterBackground = redBadgeBody.showIntervalAfterBackground;
        if (showIntervalAfterBackground == -1) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("redBadge tryShow in "),
                    " process because cur redBadge allow tryShow on foreground", "PullServiceImpl");
            showRedBadgeNow(redBadgeBody);
            return;
        }
        long showIntervalAfterBackgroundInMill = showIntervalAfterBackground * 1000;
        if (showIntervalAfterBackgroundInMill <= 0) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("redBadge tryShow in "),
                    " process because app is in background and showIntervalAfterBackgroundInMill <= 0", "PullServiceImpl");
            showRedBadgeNow(redBadgeBody);
            return;
        }
        if (isInBackground) {
            // Example: an interval of 20 s with 5000 ms spent in background queues
            // MSG_SHOW_RED_BADGE after 15000 ms, and that message calls this method again.
            long curBackGroundInterval = SystemClock.uptimeMillis() - backgroundTime;
            if (curBackGroundInterval >= showIntervalAfterBackgroundInMill) {
                com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("redBadge tryShow in "),
                        " process because app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill",
                        "PullServiceImpl");
                showRedBadgeNow(redBadgeBody);
                return;
            }
            Message message = handler.obtainMessage(MSG_SHOW_RED_BADGE, redBadgeBody);
            long remainingDelay = showIntervalAfterBackgroundInMill - curBackGroundInterval;
            android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", "redBadge  will tryShow in " + configuration.getProcessName() + " process after  " + remainingDelay + " mill because app is in background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
            handler.sendMessageDelayed(message, remainingDelay);
            return;
        }
        com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("redBadge  not tryShow in "),
                " process because cur redBadge need tryShow on backgroud but cur in foreground, add it to cache for next tryShow",
                "PullServiceImpl");
        synchronized (redBadgeCache) {
            redBadgeCache.add(redBadgeBody);
        }
        // Marks in settings that a badge is waiting, which the next MSG_START reports.
        PullSupport.getInstance().getPullSettingsService().updateHasNotShownRedBadgeCount(redBadgeCache.size() > 0);
    }

    @Override
    public final boolean verifySign(String originPushStr, String originPushStrSign) {
        boolean verifiyResult = PushServiceManager.get().getIAllianceService().verifySign(originPushStr, originPushStrSign);
        if (!verifiyResult) {
            String logStr = "verifySign failed,contentData is " + originPushStr + " originPushStr is  signature is " + originPushStrSign;
            android.support.v4.media.PullUtilsKtKt.logError("PullServiceImpl", logStr);
            return verifiyResult;
        }
        String logStr = "verifySign success,contentData is " + originPushStr + " originPushStr is  signature is " + originPushStrSign;
        android.support.v4.media.PullUtilsKtKt.logInfo("PullServiceImpl", logStr);
        return verifiyResult;
    }
}
