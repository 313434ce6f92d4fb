/*
 * Holds APM initialization settings as public mutable fields, filled directly or through Builder.
 * createDefault returns a Builder preset with a cache buffer count of 1000, the evil-method report
 * switch off, a trace extra flag of 0 and a NetworkConfigHelper built with 11. Calling the
 * builder's a() copies those four values into a new ApmInitConfig. Every other field keeps its
 * Java default of 0, false or null until assigned afterwards.
 */
package apm.config;

import com.bytedance.crash.anr.n;

import app.pull.NetworkConfigHelper;

public final class ApmInitConfig {
    public int cacheBufferCount;
    public long mMaxValidPageLoadTimeMs;
    public long mMaxValidLaunchTimeMs;
    public boolean mReportEvilMethodSwitch;
    public long mEvilMethodThresholdMs;
    public int mTraceExtraFlag;
    public long mTraceExtraCollectTimeMs;
    public n mLaunchConfig;
    public NetworkConfigHelper mAlogUploadStrategy;

    /**
     * Returns a Builder rather than a finished config, so callers can change its four fields
     * before calling a(); each call makes its own NetworkConfigHelper.
     */
    public static Builder createDefault() {
        Builder config = new Builder();
        config.a = 1000;
        config.c = false;
        config.b_2 = 0;
        config.d = new NetworkConfigHelper(11);

        return config;
    }

    /** Defaults from createDefault; a() builds the config. */
    public static final class Builder {
        public int a;
        public int b_2;
        public boolean c;
        public NetworkConfigHelper d;

        /**
         * Copies only the four builder fields, so the page-load, launch and evil-method
         * thresholds, the trace collect time and mLaunchConfig stay 0 or null; the
         * NetworkConfigHelper reference is shared with the builder, not copied.
         */
        public ApmInitConfig a() {
            ApmInitConfig config = new ApmInitConfig();
            config.cacheBufferCount = a;
            config.mTraceExtraFlag = b_2;
            config.mReportEvilMethodSwitch = c;
            config.mAlogUploadStrategy = d;
            return config;
        }
    }

    @Override
    public final String toString() {
        // Many entries print fixed false or null literals instead of fields, so the string names
        // more settings than this class stores.
        return "ApmInitConfig{" +
                "mCacheBufferCount=" + cacheBufferCount +
                ", isReportCacheException=" + false +
                ", mViewIdmonitorPageSwitch=" + false +
                ", mMaxValidPageLoadTimeMs=" + mMaxValidPageLoadTimeMs +
                ", mMaxValidLaunchTimeMs=" + mMaxValidLaunchTimeMs +
                ", mTraceListener=" + null +
                ", mReportEvilMethodSwitch=" + mReportEvilMethodSwitch +
                ", mEvilMethodThresholdMs=" + mEvilMethodThresholdMs +
                ", mLimitEvilMethodDepth=" + false +
                ", mFullFpsTracer=" + false +
                ", mDisableFpsTracer=" + false +
                ", mChangeFpsLifeCycle=" + false +
                ", mActivityFps=" + false +
                ", mBinderMonitor=" + false +
                ", mTraceExtraFlag=" + mTraceExtraFlag +
                ", mTraceExtraCollectTimeMs=" + mTraceExtraCollectTimeMs +
                ", mActivityLeakDetectConfig=" + null +
                ", mIgnoreNetMonitorUserAgentLabel='" + null + '\'' +
                ", mProcessName='" + null + '\'' +
                ", mEnableDeviceInfoOnPerfData=" + false +
                ", mLaunchConfig=" + mLaunchConfig +
                ", mSupportMultiFrameRate=" + false +
                ", mEnableSliverDump=" + false +
                ", mEnableCpuAllocOpt=" + false +
                ", mEnableLooperOpt=" + false +
                ", mAlogUploadStrategy=" + mAlogUploadStrategy +
                '}';
    }
}
