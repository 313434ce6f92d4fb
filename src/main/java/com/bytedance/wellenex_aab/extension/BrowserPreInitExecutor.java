/*
 * Drives browser pre-initialization as a message chain. handleMessage maps each PreInitAction to a
 * BrowserPreInitializer step and posts it through the InitTaskHandler with a thread type. Each
 * step then calls handleMessage again with the next action. mPreInitOpt, loaded during START, caps
 * how far the chain goes, and mPreInitStep records the last action accepted.
 */
package com.bytedance.wellenex_aab.extension;

import com.bytedance.wellenex_aab.config.JsonConfigManager;

public class BrowserPreInitExecutor {
    /**
     * Ordinal of the last action handleMessage accepted; it is set before the posted task runs, so
     * it names the step queued, not one finished.
     */
    private int mPreInitStep;
    /**
     * Highest action ordinal allowed past START, read from sdk_start_web_engine_opt inside the
     * START task; it stays 0 until then, so only UN_PRE_INIT and START pass the gate before that
     * task runs.
     */
    private int mPreInitOpt;

    /**
     * Must be set through init before start, because handleMessage calls it without a null check.
     */
    private InitTaskHandler mInitTaskHandler;

    /**
     * The gate in handleMessage compares these ordinals, so declaration order matters; note that
     * INIT_BROWSER_DEPENDENCIES (4) actually runs before CREATE_BROWSER_UI_EXECUTOR (3) in the
     * chain.
     */
    public enum PreInitAction {
        UN_PRE_INIT,
        START,
        ENSURE_FACTORY_PROVIDER_CREATE,
        CREATE_BROWSER_UI_EXECUTOR,
        INIT_BROWSER_DEPENDENCIES,
        PRE_INIT_BROWSER_PROCESS,
        FLUSH_TASKS_ON_UI,
        START_ENGINE_ON_UI,
        PRE_WARM_WEBVIEW,
        FAILED_FINISH,
        SUCCESS_FINISH
    }

    /**
     * PreInitFinish is not a thread: it is posted with a null runnable to tell the handler the
     * chain has ended.
     */
    public enum TaskThreadType {
        UIThread,
        AnyThread,
        IdleUIThread,
        PreInitFinish
    }

    public interface InitTaskHandler {
        void postTask(Runnable runnable, TaskThreadType threadType);
    }


    private BrowserPreInitExecutor() {
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    public static volatile BrowserPreInitExecutor sInstance = null;

    public static BrowserPreInitExecutor getInstance() {
        if (sInstance == null) {
            synchronized (BrowserPreInitExecutor.class) {
                if (sInstance == null) {
                    sInstance = new BrowserPreInitExecutor();
                }
            }
        }
        return sInstance;
    }

    /**
     * Delegates to BrowserPreInitializer, which times only the preInitAwBrowserAsync step, so this
     * is 0 until that step has run.
     */
    public long getPreInitDuration() {
        return BrowserPreInitializer.getInstance().getPreInitDuration();
    }

    public int getPreInitStep() {
        return mPreInitStep;
    }

    public void handleMessage(PreInitAction action) {
        // Steps beyond START only run up to the configured optimization level
        if (action.ordinal() > PreInitAction.START.ordinal()
                && action.ordinal() > mPreInitOpt) {
            // Example: with opt 6, FLUSH_TASKS_ON_UI (6) passes but START_ENGINE_ON_UI (7) is
            // dropped and the chain stops here; FAILED_FINISH (9) and SUCCESS_FINISH (10) are
            // posted only when opt is 9 or 10.
            return;
        }
        mPreInitStep = action.ordinal();
        switch (action) {
            case START:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // Loaded before BrowserPreInitializer.start, so the gate already sees the
                        // configured level when start sends its first follow-on action.
                        mPreInitOpt = JsonConfigManager.getInstance()
                                .getIntByKey(
                                        "sdk_start_web_engine_opt");
                        BrowserPreInitializer.getInstance().start();
                    }
                }, TaskThreadType.AnyThread);
                break;
            case ENSURE_FACTORY_PROVIDER_CREATE:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().ensureFactoryProviderCreateAnyThread();
                    }
                }, TaskThreadType.AnyThread);
                break;
            case CREATE_BROWSER_UI_EXECUTOR:
                // UI-bound steps go to IdleUIThread, while the others run on AnyThread.
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().CreateBrowserUITaskExecutor();
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case INIT_BROWSER_DEPENDENCIES:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().initAwBrowserDependencies();
                    }
                }, TaskThreadType.AnyThread);
                break;
            case PRE_INIT_BROWSER_PROCESS:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().preInitAwBrowserAsync();
                    }
                }, TaskThreadType.AnyThread);
                break;
            case FLUSH_TASKS_ON_UI:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().flushTasksOnUI();
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case START_ENGINE_ON_UI:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().startWebEngineOnUI();
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case PRE_WARM_WEBVIEW:
                mInitTaskHandler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        BrowserPreInitializer.getInstance().preWarmWebView();
                    }
                }, TaskThreadType.IdleUIThread);
                break;
            case FAILED_FINISH:
            case SUCCESS_FINISH:
                // There is no work to run; the PreInitFinish type alone marks the end, for failure
                // and success alike.
                mInitTaskHandler.postTask(null, TaskThreadType.PreInitFinish);
                break;
            default:
                break;
        }

    }

    public void init(InitTaskHandler initTaskHandler) {
        mInitTaskHandler = initTaskHandler;
    }

    /**
     * Without a handler the runnable runs inline on the caller's thread.
     */
    public void postTaskToPreInitThread(Runnable runnable) {
        if (mInitTaskHandler != null) {
            mInitTaskHandler.postTask(runnable, TaskThreadType.AnyThread);
        } else {
            runnable.run();
        }
    }

    /**
     * Posts only the START task; the rest of the chain follows from each step's callback into
     * handleMessage.
     */
    public void start() {
        handleMessage(PreInitAction.START);
    }
}
