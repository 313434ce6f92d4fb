/*
 * Reads the loading-report switches and the key of the reporting moment once, at class
 * initialization, with every switch off by default. LoadingProfile.sendData uses these to decide
 * when to send a report and which sections to include.
 */
package org.chromium.content.browser.data;

import TT_J.TT_N;

import wellenex.WebViewSdkProxy;

public abstract class LoadingReportConfig {
    public static final boolean enableReportLoadingData = WebViewSdkProxy.getBooleanConfig("data_enable_report_loading_data", false);

    public static final boolean enableReportCreateWebviewTiming = WebViewSdkProxy.getBooleanConfig("data_enable_report_create_webview_timing", false);
    public static final boolean enableReportMainResourceTiming = WebViewSdkProxy.getBooleanConfig("data_enable_report_main_resource_timing", false);
    public static final boolean enableReportJsTimingList = WebViewSdkProxy.getBooleanConfig("data_enable_report_js_timing_list", false);
    public static final boolean enableReportRenderBlockingRequestList = WebViewSdkProxy.getBooleanConfig("data_enable_report_render_blocking_request_list", false);

    /**
     * The key whose arrival in sendData triggers a report; it defaults to "tick_tti".
     */
    public static final String loadingDataReportingMoment = WebViewSdkProxy.getStringConfig("data_loading_data_reporting_moment", "tick_tti");

    public static final boolean enabledByNativeFlag = TT_N.Z(15);
}
