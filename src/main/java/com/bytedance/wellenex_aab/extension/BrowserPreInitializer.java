/*
 * Performs each pre-initialization step of the browser engine and hands the next action back to
 * BrowserPreInitExecutor.handleMessage. The steps run in this order: start,
 * ensureFactoryProviderCreateAnyThread, initAwBrowserDependencies, CreateBrowserUITaskExecutor,
 * preInitAwBrowserAsync, flushTasksOnUI, startWebEngineOnUI, preWarmWebView. The two polling steps
 * repost themselves while the glue layer returns 0. A failed gate or a -1 result ends the chain
 * with FAILED_FINISH, and a finished prewarm ends it with SUCCESS_FINISH. Step timings are kept in
 * fields for logging and for getPreInitDuration.
 */
package com.bytedance.wellenex_aab.extension;

import com.bytedance.wellenex_aab.TTWebSdk;
import com.bytedance.wellenex_aab.config.JsonConfigManager;
import com.bytedance.wellenex_aab.config.SdkSharedPrefs;
import com.bytedance.wellenex_aab.data.StartupRecorder;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;
import com.bytedance.wellenex_aab.utils.LogManager;

public class BrowserPreInitializer {
    private static volatile BrowserPreInitializer sInstance = null;
    /**
     * Time in ms of the latest preInitAwBrowserAsync glue call only; read through
     * BrowserPreInitExecutor.getPreInitDuration.
     */
    private long mDuration;
    /**
     * Longest single flushTasksOnUI call across polls, -1 before the first one; for example, polls
     * of 3, 8 and 2 ms leave 8.
     */
    private long mFlushTaskDuration = -1;
    /**
     * Follows the same max-over-polls rule as mFlushTaskDuration, for preWarmWebView.
     */
    private long mPrewarmWebViewDuration = -1;

    private BrowserPreInitializer() {
    }


    public static BrowserPreInitializer getInstance() {
        if (sInstance == null) {
            synchronized (BrowserPreInitializer.class) {
                if (sInstance == null) {
                    sInstance = new BrowserPreInitializer();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fourth step in the chain, reached from initAwBrowserDependencies even though its enum
     * ordinal (3) is lower.
     */
    public void CreateBrowserUITaskExecutor() {
        LogManager.i("[interface] call CreateBrowserUITaskExecutor ");
        SdkToGlueProxy.getInstance().CreateBrowserUITaskExecutor();
        // move to next step
        BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.PRE_INIT_BROWSER_PROCESS);
    }

    public void ensureFactoryProviderCreateAnyThread() {
        LogManager.i("[interface] call ensureFactoryProviderCreateAnyThread ");
        // A null provider skips the glue call and leaves result false, so the chain ends with
        // FAILED_FINISH.
        Object factoryProvider = TTWebSdk.getTTWebFactoryProvider();
        boolean result = false;
        if (factoryProvider != null) {
            result = SdkToGlueProxy.getInstance().ensureFactoryProviderCreated();
        }
        // move to next step
        if (result) {
            BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.INIT_BROWSER_DEPENDENCIES);
        } else {
            BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
            LogManager.e("[PreInit] ensureFactoryProviderCreateAnyThread failed! " + factoryProvider);
        }
    }

    public void flushTasksOnUI() {
        long startTime = System.currentTimeMillis();
        // Polled step: the glue result decides whether to fail, repeat or advance, and the timing
        // wraps only this call.
        int result = SdkToGlueProxy.getInstance().flushStartupTasksOnUI();
        long currentTime = System.currentTimeMillis();
        mFlushTaskDuration = Math.max(mFlushTaskDuration, currentTime - startTime);
        // move to next step: -1 failed, 0 still in process, 1 success
        switch (result) {
            case -1:
                LogManager.i("[PreInit] flushTasksOnUI Failed! Duration: " + mFlushTaskDuration);
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
                break;
            case 0:
                // Reposts the same action, so this method runs again on the idle UI thread until
                // the glue returns -1 or 1.
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FLUSH_TASKS_ON_UI);
                break;
            case 1:
                LogManager.i("[PreInit] flushTasksOnUI Success! Duration: " + mFlushTaskDuration);
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.START_ENGINE_ON_UI);
                break;
            // Any other result posts nothing, so the chain stops without a finish signal.
            default:
                break;
        }
    }

    public long getPreInitDuration() {
        return mDuration;
    }

    /**
     * Runs after the factory provider check and hands over to CreateBrowserUITaskExecutor, the
     * reverse of the enum order.
     */
    public void initAwBrowserDependencies() {
        LogManager.i("[interface] call initAwBrowserDependencies ");
        SdkToGlueProxy.getInstance().initAwBrowserDependencies();
        BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.CREATE_BROWSER_UI_EXECUTOR);
    }

    public void preInitAwBrowserAsync() {
        LogManager.i("[interface] call preInitAwBrowserAsync ");
        // move to next step
        long startTime = System.currentTimeMillis();
        SdkToGlueProxy.getInstance().preInitAwBrowserAsync();
        long currentTime = System.currentTimeMillis();
        // Overwritten on each run, not accumulated.
        mDuration = currentTime - startTime;
        LogManager.i("[PreInit] PreInitAsync Success. Duration:" + mDuration);
        BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FLUSH_TASKS_ON_UI);
    }

    public void preWarmWebView() {
        long startTime = System.currentTimeMillis();
        // Uses the same polling pattern as flushTasksOnUI; its success is the last step of the
        // chain.
        int result = SdkToGlueProxy.getInstance().preInitWebView();
        long currentTime = System.currentTimeMillis();
        mPrewarmWebViewDuration = Math.max(mPrewarmWebViewDuration, currentTime - startTime);
        // move to next step: -1 failed, 0 still in process, 1 success
        switch (result) {
            case -1:
                LogManager.i("[PreInit] preWarmWebView Failed! Duration: " + mPrewarmWebViewDuration);
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
                break;
            case 0:
                //push task again
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.PRE_WARM_WEBVIEW);
                break;
            case 1:
                LogManager.i("[PreInit] preWarmWebView Success! Duration: " + mPrewarmWebViewDuration);
                BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.SUCCESS_FINISH);
                break;
            default:
                break;
        }
    }


    /**
     * Three gates, each ending in FAILED_FINISH: WelleNex must be loaded, the async switch must
     * be on, and a WelleNex must have been created before.
     */
    public void start() {
        boolean isTadooooOpen = TTWebSdk.isWelleNex();
        if (!isTadooooOpen) {
            LogManager.e("[PreInit] WelleNex Load failed");
            BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
            return;
        }
        // This is separate from sdk_start_web_engine_opt: this switch decides whether pre-init
        // runs at all, and the opt value decides how far it goes.
        boolean switchOn = JsonConfigManager.getInstance().getBooleanByKey("sdk_start_web_engine_async");
        if (!switchOn) {
            LogManager.e("[PreInit] PreInit Switch Off!");
            BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
            return;
        }

        boolean hasCreateBefore = SdkSharedPrefs.getInstance().getHasCreateWebView();
        // Recorded before the check, so the startup record gets the value even when this gate
        // fails.
        StartupRecorder.setHasCreateWebViewBefore(hasCreateBefore);
        if (!hasCreateBefore) {
            LogManager.e("[PreInit] Has't Create WelleNex before!");
            BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.FAILED_FINISH);
            return;
        }
        LogManager.i("[PreInit] PreInit start. ");
        // Only this path continues the chain, and it passes the executor's gate only when
        // sdk_start_web_engine_opt is at least 2.
        BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.ENSURE_FACTORY_PROVIDER_CREATE);
    }


    public void startWebEngineOnUI() {
        long startTime = System.currentTimeMillis();
        SdkToGlueProxy.getInstance().startWebEngineOnUiThread();
        // This duration is only logged, not kept in a field.
        long duration = System.currentTimeMillis() - startTime;

        LogManager.i("[PreInit] startWebEngineOnUI Duration: " + duration);
        BrowserPreInitExecutor.getInstance().handleMessage(BrowserPreInitExecutor.PreInitAction.PRE_WARM_WEBVIEW);
    }
}
