/*
 * Schedules and runs push pull requests in the main or worker process and reports how the first
 * one went. initOnApplication records which kind of process this is. start stores the
 * configuration, opens a dedicated HandlerThread and posts a trigger message. update turns
 * foreground and background changes into further messages, throttled by minimum intervals.
 * handleMsg runs on that thread; for each trigger it picks a strategy from the cached pull
 * strategy, executes it and hands the result to reportPullStart, while callers needing readiness
 * wait through addInitCallback until start finishes.
 */
package com.ss.android.pull.support.impl;

import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.model.ProcessEnum;
import com.bytedance.common.push.ActivityLifecycleObserver;
import com.ss.android.push.WeakHandler;
import com.bytedance.push.appstatus.AppStatusObserverForChildProcess;
import com.bytedance.push.pull.PullScene;
import com.bytedance.push.settings.pull.PullSettingsModel;
import com.ss.android.pull.interfaze.InitResultCallback;
import com.ss.android.pull.support.service.IPullService;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import base.AppContextHolder;
import result.PullResult;
import pullhelper.PullServiceHelper;
import push.badge.PullConfig;
import push.badge.PullStrategy;
import push.badge.RedBadgeBody;
import pullsupport.PullSupport;
import app.exitinfo.DispatchTask;
import pushutils.ProcessUtils2;

public final class PullServiceImpl2 implements IPullService, WeakHandler.IHandler, Observer {
    /**
     * Wall-clock millis captured when start succeeds; every strategy execution and start report
     * from this instance carries it, so it identifies one start session.
     */
    public long pullId;
    /**
     * Uptime millis of the last foreground-to-background change seen by update. It starts at 0, so
     * the first change is measured from device boot and usually passes the minimum interval.
     */
    public long backgroundTimestamp;
    /**
     * Uptime millis of the last background-to-foreground change handled after the cold-launch
     * pull; the change that triggers the cold launch itself does not set it.
     */
    public long foregroundTimestamp;
    /**
     * Set only by initOnApplication. Until that runs both stay false, and start then takes its
     * error branch without posting any trigger.
     */
    public boolean isWorkerProcess, isMainProcess;
    /**
     * Sampled in start and kept current by update, which acts in the main process only; handleMsg
     * passes its negation as the foreground flag to every strategy execution.
     */
    public boolean isInBackground;
    /**
     * Lets start run at most once. A second call logs and returns even if the first call stopped
     * early because the new API was not allowed.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Lets process detection and the dispatch in initOnApplication happen once, whether start,
     * setBadgeNumberFromHost or the host calls it first.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * 是否已经执行冷启动拉活
     */
    public final AtomicBoolean hasColdLaunch = new AtomicBoolean(false);
    /**
     * Stays null until start passes the new-API check. Messages are posted only after it is
     * assigned, and handleMsg reads it for every message.
     */
    public PullConfiguration pullConfiguration;
    /**
     * Created and started in start; its looper backs handler, so all message work runs here
     * instead of on the caller's thread.
     */
    public HandlerThread pullThread;
    /**
     * Non-null only after a successful start; addInitCallback checks it to choose between
     * answering at once and queuing.
     */
    public WeakHandler handler;
    /**
     * Loaded only in the main process, where update reads its minimum foreground and background
     * intervals.
     */
    public PullSettingsModel pullSettingsModel;
    /**
     * One-shot flag consumed by reportPullStart so that only one start event leaves this instance.
     */
    public final AtomicBoolean hasReportedPullStart = new AtomicBoolean(false);

    /**
     * Pending InitResultCallback objects, raw-typed and cast on use. The set's own monitor guards
     * both adding and draining, and equal callbacks collapse into one entry.
     */
    public final HashSet callbacks = new HashSet();

    /**
     * Gives every queued callback the same result, then empties the set, so each queued callback
     * is answered at most once. start calls this with false when the new API is not allowed and
     * with true once the handler exists.
     */
    public final void notifyInitResults(boolean success) {
        synchronized (callbacks) {
            for (Object item : callbacks) {
                ((InitResultCallback) item).onResult(success);
            }
            callbacks.clear();
        }
    }

    /**
     * The compareAndSet lets only the first caller report; later callers just log. For example, if
     * the cold launch reports first, a later switch_to_foreground request still executes, but its
     * start event is dropped. handleMsg passes requestTime as pullAction, success as 1 or 0, and
     * the active flag as 1 or 0.
     */
    public final void reportPullStart(
            long pullId, long pullAction, int sceneId, int requestType, String responseStr, int isActive,
            String scene, String branchScene) {
        if (!hasReportedPullStart.compareAndSet(false, true)) {
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "[onPullStart]not report pull start event "
                    + "because cur process has reported");
            return;
        }
        android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "[onPullStart]report pull start event now");
        PullSupport.getInstance().getPullEventService().onPullStartEvent(
                pullId, pullAction, sceneId, requestType, responseStr, isActive, scene, branchScene);
    }

    /**
     * A set handler means start has completed, so the callback gets true at once on the caller's
     * thread. Otherwise it waits in callbacks until notifyInitResults drains the set.
     */
    public final void addInitCallback(final InitResultCallback callback) {
        if (handler != null) {
            callback.onResult(true);
        } else {
            synchronized (callbacks) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void forceRequest() {
        PullServiceHelper.forceRequest(this);
    }

    @Override
    public PullConfiguration getPullConfiguration() {
        return pullConfiguration;
    }

    @Override
    public long getPullId() {
        return pullId;
    }

    /**
     * Invoked for messages posted to handler, which was built on pullThread's looper with this
     * instance as its target. Each of the four pull triggers follows one shape: check process and
     * scene, read a strategy from the cached pull strategy, execute it with pullId, foreground and
     * active flags, both scene ids, the API strategy and a scene label, then report. Codes not
     * listed fall through and are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Worker-process trigger posted by start. It only acts when the configured scene id is
            // 2.
            case 10064: {
                com.google.android.gms.measurement.internal.a_2.m(pullConfiguration,
                        new StringBuilder("startPullForDepths for "), " process", "V3PullServiceImpl");
                if (isWorkerProcess && pullConfiguration.getSceneId() == 2) {
                    // && binds tighter than ||. Before Android 13 the default channel is always
                    // created; from 13 on, it is created only when the permission state is 1 and
                    // notifications are enabled.
                    boolean isAtLeastAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                    AppContextHolder appContext = androidx.compose.ui.graphics.vector.a_2.y();
                    if (!isAtLeastAndroid13 || ProcessUtils2.getNotificationPermissionState(appContext.context) == 1
                            && ProcessUtils2.isNotificationEnabled(appContext.context)) {
                        PushServiceManager.get().getPushExternalService().createDefaultChannel(appContext.context);
                    }
                    // The foreground flag here is the value sampled in start, because update never
                    // changes isInBackground outside the main process.
                    PullResult pullResult = PullSupport.getInstance()
                            .getPullStrategyService().execute(pullId,
                                    PullSupport.getInstance().getPullSettingsService()
                                            .getPullStrategyFromCache().depthsStrategy,
                                    !isInBackground,
                                    pullConfiguration.isActive(),
                                    pullConfiguration.getSceneId(),
                                    PullSupport.getInstance().getPullSettingsService()
                                            .getSceneIdV2(),
                                    PullSupport.getInstance().getPullSettingsService()
                                            .getApiStrategy(),
                                    "depths",
                                    null);
                    reportPullStart(
                            pullId,
                            pullResult.requestTime,
                            pullConfiguration.getSceneId(),
                            pullResult.isSuccess() ? 1 : 0,
                            pullResult.message,
                            pullConfiguration.isActive() ? 1 : 0,
                            "depths",
                            null);
                }
                break;
            }
            // Cold-launch trigger, posted by start or by the first return to foreground in update.
            case 10065: {
                String processName = pullConfiguration.getProcessName();
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "startPullForColdLaunch for "
                        + processName + " process,mHasColdLaunch:" + hasColdLaunch.get());
                // The flag is consumed before the process check, so the cold launch runs at most
                // once per instance. A non-main process that reaches this point also uses up the
                // flag and then only logs an error.
                if (!hasColdLaunch.compareAndSet(false, true)) {
                    return;
                }
                if (isMainProcess) {
                    final PullStrategy pullStrategy = PullSupport.getInstance()
                            .getPullSettingsService().getPullStrategyFromCache();
                    // A coldLaunchStrategy of 1 skips the request and its report, but the strategy
                    // refresh below still runs.
                    if (pullStrategy.coldLaunchStrategy != 1) {
                        android.support.v4.media.PullUtilsKtKt.logInfo(
                                "V3PullServiceImpl",
                                "[startPullForColdLaunch]execute pull with "
                                        + pullStrategy.coldLaunchStrategy);
                        PullResult pullResult = PullSupport.getInstance()
                                .getPullStrategyService().execute(pullId,
                                        pullStrategy.coldLaunchStrategy,
                                        !isInBackground,
                                        pullConfiguration.isActive(),
                                        pullConfiguration.getSceneId(),
                                        PullSupport.getInstance()
                                                .getPullSettingsService().getSceneIdV2(),
                                        PullSupport.getInstance()
                                                .getPullSettingsService().getApiStrategy(),
                                        "app_launch",
                                        null);
                        reportPullStart(
                                pullId,
                                pullResult.requestTime,
                                pullConfiguration.getSceneId(),
                                pullResult.isSuccess() ? 1 : 0,
                                pullResult.message,
                                pullConfiguration.isActive() ? 1 : 0,
                                "app_launch",
                                null);
                    }
                    // The main process asks for a strategy refresh on every cold launch, whatever
                    // coldLaunchStrategy held, passing a new app.pull.PullServiceImpl.
                    PullSupport.getInstance().getPullStrategyService()
                            .requestStrategy(new app.pull.PullServiceImpl());
                } else {
                    android.support.v4.media.PullUtilsKtKt.logError("V3PullServiceImpl", "[startPullForColdLaunch]failed for"
                            + " startPullForColdLaunch, process:" + pullConfiguration.getProcessName() + " scene_id:" + pullConfiguration.getSceneId());
                }
                break;
            }
            // Foreground trigger posted by update. It needs the main process, scene id 1 and a
            // switchToForegroundStrategy other than 1; each failed check returns before any
            // request.
            case 10073: {
                com.google.android.gms.measurement.internal.a_2.m(pullConfiguration,
                        new StringBuilder("startPullForSwitchToForeground for "), " process", "V3PullServiceImpl");
                if (!isMainProcess) {
                    return;
                }
                if (pullConfiguration.getSceneId() != 1) {
                    android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                            "[startPullForSwitchToForeground]not request because"
                                    + " allowScene not contains SCENE_SWITCH_TO_FOREGROUND");
                    return;
                }
                int switchToForegroundStrategyV2 =
                        PullSupport.getInstance().getPullSettingsService()
                                .getPullStrategyFromCache().switchToForegroundStrategy;
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "startPullForSwitchToForeground:" + switchToForegroundStrategyV2);
                if (switchToForegroundStrategyV2 == 1) {
                    return;
                }
                PullResult pullResult = PullSupport.getInstance()
                        .getPullStrategyService().execute(pullId,
                                switchToForegroundStrategyV2,
                                !isInBackground,
                                pullConfiguration.isActive(),
                                pullConfiguration.getSceneId(),
                                PullSupport.getInstance().getPullSettingsService()
                                        .getSceneIdV2(),
                                PullSupport.getInstance().getPullSettingsService()
                                        .getApiStrategy(),
                                "switch_to_foreground",
                                null);
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "[startPullForSwitchToForeground]request result:" + pullResult);
                reportPullStart(
                        pullId,
                        pullResult.requestTime,
                        pullConfiguration.getSceneId(),
                        pullResult.isSuccess() ? 1 : 0,
                        pullResult.message,
                        pullConfiguration.isActive() ? 1 : 0,
                        "switch_to_foreground",
                        null);
                break;
            }
            // Host trigger. Unlike the other triggers it has no process or scene check, and the
            // branchScene taken from msg.obj reaches both execute and the report, where the other
            // triggers pass null.
            case 10072: {
                String branchScene = (String) msg.obj;
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "startPullFromHostTrigger for "
                                + pullConfiguration.getProcessName() + " process,branchScene:"
                                + branchScene);
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "[startPullFromHostTrigger]init success,start pull for " + branchScene);
                PullResult pullResult = PullSupport.getInstance().getPullStrategyService()
                        .execute(pullId,
                                PullSupport.getInstance().getPullSettingsService()
                                        .getPullStrategyFromCache().hostInvokeStrategy,
                                !isInBackground,
                                pullConfiguration.isActive(),
                                pullConfiguration.getSceneId(),
                                PullSupport.getInstance().getPullSettingsService().getSceneIdV2(),
                                PullSupport.getInstance().getPullSettingsService().getApiStrategy(),
                                "host_invoke",
                                branchScene);
                reportPullStart(
                        pullId,
                        pullResult.requestTime,
                        pullConfiguration.getSceneId(),
                        pullResult.isSuccess() ? 1 : 0,
                        pullResult.message,
                        pullConfiguration.isActive() ? 1 : 0,
                        "host_invoke",
                        branchScene);
                break;
            }
            // Background trigger posted by update, guarded like the foreground one: main process,
            // scene id 1, and a switchToBackgroundStrategy other than 1.
            case 10071: {
                com.google.android.gms.measurement.internal.a_2.m(pullConfiguration,
                        new StringBuilder("startPullForSwitchToBackground for "), " process", "V3PullServiceImpl");
                if (!isMainProcess) {
                    return;
                }
                if (pullConfiguration.getSceneId() != 1) {
                    return;
                }
                int switchToBackgroundStrategy =
                        PullSupport.getInstance().getPullSettingsService()
                                .getPullStrategyFromCache().switchToBackgroundStrategy;
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "switchToBackgroundStrategy:"
                        + switchToBackgroundStrategy);
                if (switchToBackgroundStrategy == 1) {
                    return;
                }
                PullResult result = PullSupport.getInstance().getPullStrategyService()
                        .execute(pullId,
                                switchToBackgroundStrategy,
                                !isInBackground,
                                pullConfiguration.isActive(),
                                pullConfiguration.getSceneId(),
                                PullSupport.getInstance().getPullSettingsService()
                                        .getSceneIdV2(),
                                PullSupport.getInstance().getPullSettingsService()
                                        .getApiStrategy(),
                                "switch_to_background",
                                null);
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "[startPullForSwitchToBackground]"
                        + "request result:" + result);
                reportPullStart(
                        pullId,
                        result.requestTime,
                        pullConfiguration.getSceneId(),
                        result.isSuccess() ? 1 : 0,
                        result.message,
                        pullConfiguration.isActive() ? 1 : 0,
                        "switch_to_background",
                        null);
                break;
            }
            // The bodies arrive in msg.obj. The badge path always passes autoFormat false, whereas
            // the public tryShowRedBadge forwards the caller's flag.
            case 10069:
                PullServiceHelper.tryShowRedBadge(this, (RedBadgeBody) msg.obj, false);
                break;
            case 10070:
                PullServiceHelper.tryShowPush(this, (JSONObject) msg.obj);
                break;
        }
    }

    /**
     * Runs once per instance. A process that is neither worker nor main returns without
     * dispatching, yet initialized stays true, so later calls never retry detection.
     */
    @Override
    public void initOnApplication() {
        if (initialized.compareAndSet(false, true)) {
            AppContextHolder appContext = androidx.compose.ui.graphics.vector.a_2.y();
            String processName = ProcessUtils2.getCurProcessName(appContext.context);
            isWorkerProcess = ProcessUtils2.isWorkerProcess(appContext.context);
            isMainProcess = ProcessUtils2.isMainProcess(appContext.context);
            if (!isWorkerProcess && !isMainProcess) {
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "init for "
                        + processName + " process, not worker or smp , do nothing");
                return;
            }
            ProcessEnum processEnum = ProcessUtils2.getProcessEnum(appContext.context);
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                    "initOnApplication on " + processEnum.processSuffix + " process");
            // Everything after detection is packaged into a DispatchTask carrying this instance
            // and the detected process enum.
            com.bytedance.apm6.hub.e.u(new DispatchTask(22, this, false, processEnum));
        }
    }

    /**
     * Queues a PullInitResultCallback of kind 2 holding branchScene; if start already succeeded,
     * it runs immediately.
     */
    @Override
    public void requestAndShowContent(String branchScene) {
        addInitCallback(new PullInitResultCallback(2, this, branchScene));
    }

    /**
     * Deliberately only logs; no request is made.
     */
    @Override
    public void requestLocalPush() {
        android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                "[requestLocalPush]do nothing  because v2 pull not support");
    }

    /**
     * Acts only when the given context belongs to the main process. initOnApplication is a no-op
     * if already run. The badge number is stored in the strategy service before the kind 1
     * callback is added, so it is in place even when that callback runs at once.
     */
    @Override
    public void setBadgeNumberFromHost(Context context, int globalBadgeNumber,
            PullScene pullScene) {
        android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                "[setBadgeNumberFromHost]badgeNumber:" + globalBadgeNumber + " scene:"
                        + pullScene.sceneStr);
        if (!ProcessUtils2.isMainProcess(context)) {
            android.support.v4.media.PullUtilsKtKt.logWarn("V3PullServiceImpl",
                    "[setBadgeNumberFromHost]do nothing because cur is not main process");
            return;
        }
        initOnApplication();
        PullSupport.getInstance().getPullStrategyService().setHostBadgeNumber(globalBadgeNumber);
        addInitCallback(new PullInitResultCallback(1, this, pullScene));
    }

    /**
     * The steps run in a fixed order: the once-only guard, worker initialization, settings update,
     * the API check, then thread and handler creation, the trigger message, and finally the
     * callback drain.
     */
    @Override
    public void start(PullConfiguration configuration) {
        if (!started.compareAndSet(false, true)) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("start for "),
                    " process, has started , do nothing", "V3PullServiceImpl");
            return;
        }
        // Only the worker process initializes here. The main process depends on initOnApplication
        // having been called earlier; otherwise isMainProcess is still false.
        AppContextHolder appContext = androidx.compose.ui.graphics.vector.a_2.y();
        if (ProcessUtils2.isWorkerProcess(appContext.context)) {
            initOnApplication();
        }
        // Settings are updated first so that isAllowUseNewApi judges the freshly composed settings
        // for this scene id.
        PullSupport.getInstance().getPullSettingsService().updateSettings(
                configuration.getSettingsFromCompose());
        if (!PullSupport.getInstance().getPullSettingsService()
                .isAllowUseNewApi(configuration.getSceneId())) {
            com.google.android.gms.measurement.internal.a_2.m(configuration, new StringBuilder("start for "),
                    " process, isAllowUseNewV3Api is false, do nothing", "V3PullServiceImpl");
            // Queued callbacks hear false. handler stays null, so callbacks added later keep
            // queuing, and started stays true, so start cannot be retried.
            notifyInitResults(false);
            return;
        }
        this.pullConfiguration = configuration;
        // pullId uses wall-clock time, while the transition throttling in update uses SystemClock
        // uptime.
        pullId = System.currentTimeMillis();
        pullThread = new HandlerThread("pullThread");
        pullThread.start();
        // handler is assigned before notifyInitResults(true) below, so callers reaching
        // addInitCallback after that point are answered immediately.
        handler = new WeakHandler(pullThread.getLooper(), this);
        isInBackground = AppStatusObserverForChildProcess.sIsInBackGround();
        String processName = configuration.getProcessName();
        boolean isInBackGround = isInBackground;
        AtomicBoolean coldLaunch = hasColdLaunch;
        android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "start on " + processName + " process success,"
                + "mIsInBackGround:" + isInBackGround + " mHasColdLaunch:" + coldLaunch.get());
        if (isMainProcess) {
            pullSettingsModel = PullSupport.getInstance().getPullSettingsService()
                    .getPullSettingsModel();
            // Registering the observer routes app ground changes into update; only the main
            // process registers.
            ActivityLifecycleObserver.getIns().addObserver(this);
            // The cold-launch message is posted only while the app is in the foreground and no
            // cold launch has happened yet; otherwise update posts it on the next return to
            // foreground.
            if (!coldLaunch.get() && !isInBackground) {
                handler.sendEmptyMessage(10065);
            }
        } else if (isWorkerProcess) {
            handler.sendEmptyMessage(10064);
        } else {
            android.support.v4.media.PullUtilsKtKt.logError("V3PullServiceImpl",
                    "start pull failed because cur process is not target process:"
                            + pullConfiguration.getProcessName());
        }
        // Reached in every branch above, including the error branch where no trigger was posted,
        // so queued callbacks always get true here.
        notifyInitResults(true);
    }

    @Override
    public void tryShow(PullConfig config) {
        PullServiceHelper.tryShow(this, config);
    }

    @Override
    public void tryShowPush(JSONObject body) {
        PullServiceHelper.tryShowPush(this, body);
    }

    /**
     * Forwards the caller's autoFormat, unlike the badge message path in handleMsg.
     */
    @Override
    public void tryShowRedBadge(RedBadgeBody body, boolean autoFormat) {
        PullServiceHelper.tryShowRedBadge(this, body, autoFormat);
    }

    /**
     * arg is cast to Boolean, where true means background. Only a real change against
     * isInBackground is acted on; repeated notifications of the same state do nothing.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (!isMainProcess) {
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "app ground status changed"
                    + " but cur is not main process,do nothing");
            return;
        }
        final boolean isInBackGround = (Boolean) arg;
        android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                "app ground status changed , isInBackGround is " + isInBackGround);
        boolean isInBg = isInBackground;
        if (!isInBg && isInBackGround) {
            // Example: with a 60000 ms minimum, changes at uptime 100000 (interval 100000 from 0)
            // post 10071; at 130000 the interval is 30000, so nothing is posted; at 200000 the
            // interval is 70000, so 10071 is posted again.
            long curTime = SystemClock.uptimeMillis();
            long intervalInMillSecond = curTime - backgroundTimestamp;
            long backgroundMinIntervalInMill = pullSettingsModel.backgroundMinIntervalInMill;
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                    "interval:" + intervalInMillSecond
                            + " backgroundMinIntervalInMill:"
                            + backgroundMinIntervalInMill);
            // Strictly greater: an interval exactly equal to the minimum is throttled.
            if (intervalInMillSecond > backgroundMinIntervalInMill) {
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "app from foreground to background");
                handler.sendEmptyMessage(10071);
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "app from foreground to background,but do"
                                + " nothing because curTime - mBackGroundTime="
                                + intervalInMillSecond
                                + " < backgroundMinIntervalInMill");
            }
            // The timestamp advances even when the pull was skipped, so a rapid series of changes
            // stays suppressed until there is a gap longer than the minimum.
            backgroundTimestamp = curTime;
            isInBackground = true;
        } else if (isInBg && !isInBackGround) {
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "app from background to foreground");
            isInBackground = false;
            // A first return to foreground before any cold launch posts the cold-launch message
            // instead. It returns before foregroundTimestamp is set, so the next return is
            // measured from the old value.
            if (!hasColdLaunch.get()) {
                handler.sendEmptyMessage(10065);
                return;
            }
            long curTime = SystemClock.uptimeMillis();
            long intervalInMillSecond = curTime - foregroundTimestamp;
            long foregroundMinIntervalInMill = pullSettingsModel.foregroundMinIntervalInMill;
            android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                    "interval:" + intervalInMillSecond
                            + " foregroundMinIntervalInMill:"
                            + foregroundMinIntervalInMill);
            // Same strict comparison as the background path, using foregroundMinIntervalInMill
            // from the main-process settings model.
            if (intervalInMillSecond > foregroundMinIntervalInMill) {
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl", "app from background to foreground");
                handler.sendEmptyMessage(10073);
            } else {
                android.support.v4.media.PullUtilsKtKt.logInfo("V3PullServiceImpl",
                        "app from background to foreground,but do nothing"
                                + " because curTime - mLastForeGroundTime="
                                + intervalInMillSecond
                                + " < foregroundMinIntervalInMill");
            }
            // Recorded whether or not 10073 was posted, mirroring the background path.
            foregroundTimestamp = curTime;
        }
    }

    /**
     * The check is delegated to the helper together with this instance.
     */
    @Override
    public boolean verifySign(String proto, String signature) {
        return PullServiceHelper.verifySign(this, proto, signature);
    }
}
