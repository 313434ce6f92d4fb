// Stand-in for an R8-merged upload helper of the APM hub: E(kind, url, json, files) would send a
// report with its files; D() sends the alog files of a crash check the same way. Nothing is sent
// to an outside host: the request is kept on this machine (kept), and a() tells that it was taken.
package com.bytedance.apm6.hub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    public static final List<e> kept = new CopyOnWriteArrayList<>();

    public final String kind;
    public final String url;
    public final String json;
    public final List<File> files;

    private e(String kind, String url, String json, List<File> files) {
        this.kind = kind;
        this.url = url;
        this.json = json;
        this.files = new ArrayList<>(files);
    }

    public static e E(String kind, String url, String json, List<File> files) {
        e request = new e(kind, url, json, files);
        kept.add(request);
        return request;
    }

    /** Uploads the alog files of a process for an aid and device: kept as a request of kind "alog". */
    public static boolean D(String url, int aid, String deviceId, String processName, List<File> files) {
        String json = "{\"aid\":" + aid + ",\"device_id\":" + org.json.JSONObject.quote(deviceId)
                + ",\"process_name\":" + org.json.JSONObject.quote(processName) + "}";
        return E("alog", url, json, files).a();
    }

    /** Posts a report's JSON to url: kept as a request of kind "json" with no files. */
    public static boolean F(String url, org.json.JSONObject json) {
        return E("json", url, String.valueOf(json), new ArrayList<>()).a();
    }

    public boolean a() {
        return kept.contains(this);
    }

    /** The push SDK's way to run a task off the caller's thread (R8 merged it here). */
    public static void u(Runnable runnable) {
        com.bytedance.common.push.ThreadPlus.runOnChildThread(runnable);
    }
}
