/*
 * Stages WebView warm-up through one lazily created shared instance whose public fields carry
 * state from call to call. createBrowserUi sets preInitRequested unless initialized is already
 * true. preInitAsync does its work only when preInitRequested is set, and in that case it reads
 * the prewarm flags and sets flushBatchCount to 0; until then flushStartupTasks returns -1.
 * Because preInitAsync runs only once, calling it before createBrowserUi leaves flushing off for
 * good. advanceWebViewState runs one step per call, building the WebView at step 0 before step 2
 * uses it. Stage durations go into slots of ChromiumStartupRecorder.timestamps.
 */
package wellenex;

import TT_J.TT_N;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.webkit.WebView;

import java.util.Map;

import org.chromium.android_webview.AwBrowserProcess;
import org.chromium.android_webview.AwContents;
import org.chromium.base.ChromiumStartupRecorder;
import org.chromium.base.ContextUtils;
import org.chromium.base.ThreadUtils;
import org.chromium.ui.display.DisplayAndroidManager;

/**
 * 分阶段 WebView 预初始化管理器（单例）。
 *
 * <p>将 WebView 初始化拆分为多个步骤（preInit → flush → 创建 WebView → 后续步骤），
 * 并把各步骤耗时记录到 ChromiumStartupRecorder.j。
 */
public final class BrowserPreInitializer {

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * object.
     */
    public static volatile BrowserPreInitializer instance;

    /** "webview_prewarm_opt" 配置位 */
    public int prewarmFlags;

    /**
     * Set at step 0 of advanceWebViewState and read at step 2, so the step order keeps it non-null
     * when used.
     */
    public WebView webView;

    /** flush 最大耗时（毫秒） */
    public long flushTotalMs;
    /** flush 调用计数，小于 0 时跳过 flush；在 preInitAsync() 中置 0 */
    public int flushBatchCount = -1;
    /** native 初始化已调用 */
    public boolean preInitRequested;
    /** 是否已开始预初始化异步调度 (preInitAwBrowserAsync()) */
    public boolean preInitStarted;
    /** 为 true 时不再调用 native 初始化 */
    public boolean initialized;
    /** 为 true 时不创建 WebView */
    public boolean skipWebViewCreation;
    /** advanceWebViewState() 的当前步骤 */
    public int stepIndex = 0;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building one.
     */
    public static BrowserPreInitializer getInstance() {
        if (instance == null) {
            synchronized (BrowserPreInitializer.class) {
                if (instance == null) {
                    instance = new BrowserPreInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 调用 native 初始化并创建默认的 DisplayAndroidManager，记录两段耗时。
     */
    public final void createBrowserUi() {
        new TraceSection("AwBrowserPreInitializer.CreateBrowserUITaskExecutor");
        try {
            long start = System.currentTimeMillis();
            if (!initialized) {
                TT_N.V(1);
                preInitRequested = true;
            }
            // Slot 1 gets the duration of the TT_N call, or about zero when initialized was
            // already true.
            ChromiumStartupRecorder.timestamps[1] = System.currentTimeMillis() - start;
            start = System.currentTimeMillis();
            ThreadUtils.assertOnUiThread();
            // 获取默认显示适配器
            DisplayAndroidManager dm = DisplayAndroidManager.g;
            // The shared manager is built, and b() called, only on the first call; later calls
            // reuse DisplayAndroidManager.g.
            if (dm == null) {
                dm = new DisplayAndroidManager();
                DisplayAndroidManager.g = dm;
                dm.b();
            }
            ChromiumStartupRecorder.timestamps[2] = System.currentTimeMillis() - start;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * 批量冲刷启动任务。
     *
     * @return native 端的结果；未执行 flush 时返回 -1
     */
    public final int flushStartupTasks() {
        new TraceSection("AwBrowserPreInitializer.flushStartupTasksOnUI");
        try {
            // 小于 0 表示预初始化尚未完成
            int batchCount = flushBatchCount;
            // The -1 sentinel lasts until preInitAsync has done its work.
            if (batchCount < 0) {
                return -1;
            }
            // The counter grows even when the flags below skip the flush itself.
            flushBatchCount = batchCount + 1;
            long flushStart = System.currentTimeMillis();

            int flushResult = -1;
            // When either check fails, flushResult stays -1, and slot 3 is set to -1 below.
            if (!BrowserState.getInstance().skipStartupFlush && FlagStore.getInstance().enabled) {
                new TraceSection("flushStartupTasksInBatches");
                try {
                    flushResult = TT_N.I(8);
                } finally {
                    Trace.endSection();
                }
            }

            // 记录最大耗时
            long totalTime = System.currentTimeMillis() - flushStart;
            // Keeps the longest flush seen; for example, runs of 12 ms and then 5 ms leave 12.
            flushTotalMs = Math.max(flushTotalMs, totalTime);

            // Results other than 1 and -1 leave slot 3 unchanged.
            if (flushResult == 1) {
                ChromiumStartupRecorder.timestamps[3] = flushTotalMs;
            } else if (flushResult == -1) {
                ChromiumStartupRecorder.timestamps[3] = -1;
            }

            return flushResult;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * 预初始化浏览器进程，读取配置并按配置位触发预热；只执行一次。
     */
    public final void preInitAsync() {
        // The guard is set before any work, so a call that throws is not retried.
        if (preInitStarted) return;
        preInitStarted = true;
        new TraceSection("AwBrowserPreInitializer.preInitAwBrowserAsync");
        try {
            ChromiumStartupRecorder.firstFrameTime = System.currentTimeMillis();
            if (preInitRequested) {
                AwBrowserProcess.h();

                // 主线程 Handler
                DisplayAndroidManager.f = new Handler(Looper.getMainLooper());

                FeatureFlags.init();
                boolean sandboxed = FeatureFlags.commandLine.b("webview-sandboxed-renderer");
                BrowserState.getInstance().setUnsandboxedRenderer(!sandboxed);

                prewarmFlags = WebViewSdkProxy.getIntConfig("webview_prewarm_opt", 0);
                // Bits 4 and 8 are tested on their own; for example, flags 12 trigger both
                // warmers.
                if ((prewarmFlags & 4) != 0) {
                    WebViewPrewarmer.prewarm(ContextUtils.getApplicationContext());
                }
                if ((prewarmFlags & 8) != 0) {
                    WebViewWarmer.warmUp(ContextUtils.getApplicationContext());
                }
                Thread.currentThread().setName("BrowserPreInitializer");
                // From here on flushStartupTasks counts and may flush.
                flushBatchCount = 0;
            }
            ChromiumStartupRecorder.loadFinishTime = System.currentTimeMillis();
        } finally {
            Trace.endSection();
        }
    }

    /**
     * 推进 WebView 预创建状态机，每次调用只执行当前步骤。
     *
     * <pre>
     * step 0: 创建 WebView 实例           → step 1
     * step 1: 获取 AwContents             → step 2
     * step 2: 调用 y() 并解绑 WebViewClient → step 3
     * step 3: 按配置加载 about:blank      → step 4
     * step 4: 调用 d() 并投递后续任务     → step 5
     * </pre>
     *
     * @return 没有后续步骤时返回 -1
     */
    public final int advanceWebViewState() {
        long start = System.currentTimeMillis();
        int step = stepIndex;
        // 耗时记录位置，1 表示不记录
        int timingPhase = 5;
        // Steps 0 to 2 return 0.
        int result = 0;
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    if (step != 3) {
                        // The last step posts DeferredTask to the pre-init thread, moves to step
                        // 5, and returns 1.
                        if (step == 4) {
                            org.chromium.android_webview.PrewarmedAwContents.get().d();
                            WebViewSdkProxy.postTaskToPreInitThread(new DeferredTask());
                            stepIndex = 5;
                            timingPhase = 1;
                            result = 1;
                        } else {
                            // From step 5 on, stepIndex no longer changes, so every further call
                            // returns -1.
                            result = -1;
                            timingPhase = 1;
                        }
                    } else {
                        // With bit 0x80 set, about:blank is loaded unless contents.a(1) is true.
                        if ((prewarmFlags & 0x80) != 0) {
                            AwContents contents = org.chromium.android_webview.PrewarmedAwContents.get();
                            if (!contents.a(1)) {
                                contents.a("about:blank", (Map) null);
                            }
                        }
                        stepIndex = 4;
                        // Returns 2 or 0, depending on bit 2 of the prewarm flags.
                        result = prewarmFlags & 2;
                        timingPhase = 1;
                    }
                } else {
                    // 解绑 WebViewClient 释放引用
                    org.chromium.android_webview.PrewarmedAwContents.get().y();
                    webView.setWebViewClient(null);
                    stepIndex = 3;
                    timingPhase = 7;
                }
            } else {
                org.chromium.android_webview.PrewarmedAwContents.get();
                stepIndex = 2;
                timingPhase = 6;
            }
        } else {
            // Returns 1 without advancing, so each call stays at step 0 and records no time.
            if (skipWebViewCreation) {
                return 1;
            }
            // 逐层取 base context，直到 Application 或非 ContextWrapper
            Context ctx = ContextUtils.getApplicationContext();
            Context unwrapped = ctx;
            // Unwraps until it reaches an Application or a context that is not a wrapper, then
            // takes that context's application context.
            while (unwrapped instanceof ContextWrapper) {
                if (unwrapped instanceof Application) break;
                unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
            }
            Context appCtx = unwrapped.getApplicationContext();
            WebView wv = new WebView(appCtx);
            webView = wv;
            stepIndex = 1;
        }
        if (timingPhase != 1) {
            long elapsed = System.currentTimeMillis() - start;
            ChromiumStartupRecorder.timestamps[TimingIndex.toIndex(timingPhase)] = elapsed;
        }
        return result;
    }
}
