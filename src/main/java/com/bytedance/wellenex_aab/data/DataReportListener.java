package com.bytedance.wellenex_aab.data;

import java.util.Map;

/**
 * Receives the SDK's data reports; registered with TTWebDataCenter.registerDataReportListener.
 */
public interface DataReportListener {
    void onDataReport(String eventName, Map<String, Object> eventDetail, Map<String, Object> dimension);
}
