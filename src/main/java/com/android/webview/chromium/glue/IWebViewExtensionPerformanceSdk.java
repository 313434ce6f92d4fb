package com.android.webview.chromium.glue;

public interface IWebViewExtensionPerformanceSdk {
    /**
     * The metrics of the category as a JSON string.
     */
    String getPerformanceMetrics(String category);
}
