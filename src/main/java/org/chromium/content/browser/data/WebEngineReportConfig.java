/*
 * Holds a switch, read once and off by default, that gates LoadingProfile.reportStartEngine.
 */
package org.chromium.content.browser.data;

import wellenex.WebViewSdkProxy;

public abstract class WebEngineReportConfig {
    public static final boolean enableReportStartWebEngine = WebViewSdkProxy.getBooleanConfig("data_enable_report_start_web_engine", false);
}
