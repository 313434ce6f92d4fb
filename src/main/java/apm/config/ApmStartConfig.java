/*
 * Immutable snapshot of APM start settings taken from an ApmStartConfigBuilder: the constructor
 * copies the builder's report URL lists, block threshold, header, dynamic params, HTTP service,
 * widgets, start callback and encryptor into final fields. The lists and the set keep the
 * builder's own references, so later changes made to those collections through the builder also
 * show up here. The NTP time service is not kept per instance but written to a static volatile
 * field, so the most recently constructed config sets it for all readers.
 */
package apm.config;

import com.bytedance.apm.impl.DefaultTTNetImpl;

import apmconfig.ApmEncryptor;

import app.callback.StartCallback;

import params.UidProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public final class ApmStartConfig {

    public final List slardarConfigUrls;
    public final List defaultLogReportUrls;
    public final List exceptionLogReportUrls;
    public final ArrayList traceReportUrls;

    public final long blockThresholdMs;

    public final JSONObject header;
    public final UidProvider dynamicParams;
    public final DefaultTTNetImpl httpService;

    public final StartCallback apmStartListener;
    public final ApmEncryptor encryptor;

    public final HashSet widgets;

    /**
     * Each constructor call overwrites this, including with null, and volatile lets other threads
     * see the latest write without locking.
     */
    public static volatile Object ntpTimeService;

    /**
     * Reads the builder without null checks or copies; a builder field left unset arrives here as
     * null, or 0 for blockThresholdMs.
     */
    public ApmStartConfig(ApmStartConfigBuilder builder) {
        slardarConfigUrls = builder.monUrlList;
        defaultLogReportUrls = builder.logReportUrls;
        exceptionLogReportUrls = builder.exceptionReportUrls;
        traceReportUrls = builder.additionalUrls;

        blockThresholdMs = builder.blockThresholdMs;

        header = builder.header;
        dynamicParams = builder.dynamicCommonParams;
        httpService = builder.httpService;

        widgets = builder.widgetList;
        apmStartListener = builder.apmListener;
        encryptor = builder.apmEncryptor;
        ApmStartConfig.ntpTimeService = builder.ntpTimeService;
    }

    @Override
    public final String toString() {
        // Entries such as mQueryParams and mNtpTimeService print constant null or false rather
        // than any field, so this string does not show the static ntpTimeService value.
        return "ApmStartConfig{" +
                "mSlardarConfigUrls=" + slardarConfigUrls +
                ", mDefaultLogReportUrls=" + defaultLogReportUrls +
                ", mExceptionLogReportUrls=" + exceptionLogReportUrls +
                ", mTraceReportUrls=" + traceReportUrls +
                ", mMemoryReachTopListener=" + null +
                ", mWithExceptionTrafficDetect=" + false +
                ", mEnableTrafficDetect=" + true +
                ", mWithWebViewTrafficDetect=" + false +
                ", mWithBlockDetect=" + false +
                ", mEnableBlockOnlySampled=" + false +
                ", mWithSeriousBlockDetect=" + false +
                ", mBlockThresholdMs=" + blockThresholdMs +
                ", mWithTemperatureDetect=" + false +
                ", mWithBatteryDetect=" + false +
                ", mEnableBatteryLocalRecord=" + false +
                ", mEnableTemperatureLocalRecord=" + false +
                ", mForceUpdateSlardarSetting=" + false +
                ", mEnableMultiProcessRequestSetting=" + false  +
                ", mNetMonitorWithDisconnected=" + false +
                ", mHeader=" + header +
                ", mDynamicParams=" + dynamicParams +
                ", mQueryParams=" + null +
                ", mHttpService=" + httpService +
                ", mWidgets=" + widgets +
                ", mDelayNetRequestSeconds=" + 0 +
                ", mApmStartListener=" + apmStartListener +
                ", mApmLogListener=" + null +
                ", mStorageCheckListener=" + null +
                ", mExecutor=" + null +
                ", mEncryptor=" + encryptor +
                ", mAlogFilesDir='" + null + '\'' +
                ", mCallback=" + null +
                ", mNtpTimeService=" + null +
                '}';
    }
}
