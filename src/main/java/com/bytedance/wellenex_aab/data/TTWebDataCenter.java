/*
 * Delivers report events to a single registered DataReportListener. Events that arrive before any
 * listener is set are queued and replayed in arrival order once a listener registers.
 */
package com.bytedance.wellenex_aab.data;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TTWebDataCenter {


    public static class ReportData {
        String eventName;
        Map<String, Object> map;
        Map<String, Object> map_extr;

        public ReportData(String eventName, Map<String, Object> map, Map<String, Object> map_extr) {
            this.eventName = eventName;
            this.map = map;
            this.map_extr = map_extr;
        }
    }

    /**
     * A concurrent queue, so reportData may add to it from several threads while a registration
     * drains it.
     */
    private static final Queue<ReportData> sCacheQueue = new ConcurrentLinkedQueue<>();
    private static DataReportListener sDataReportListener = null;

    public static void registerDataReportListener(DataReportListener listener) {
        sDataReportListener = listener;
        // Drains until poll returns null, so events queued while draining are also delivered by
        // this loop.
        while (true) {
            ReportData data = sCacheQueue.poll();
            if (data == null) {
                break;
            }
            sDataReportListener.onDataReport(data.eventName, data.map, data.map_extr);
        }
    }

    public static void reportData(String eventName, Map<String, Object> eventDetail, Map<String, Object> dimension) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if registration runs concurrently.
        DataReportListener listener = sDataReportListener;
        if (listener != null) {
            listener.onDataReport(eventName, eventDetail, dimension);
        } else {
            sCacheQueue.add(new ReportData(eventName, eventDetail, dimension));
        }
    }
}
