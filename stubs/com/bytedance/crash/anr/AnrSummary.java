// Stand-in for the crash SDK's (npth) summary of an ANR recorded by an earlier launch: read from
// the record directory's anr_info.json (AnrFileBase); upload puts the ANR report with the crash
// record's extras on UploadQueue (kept on this machine; nothing is sent) and removes the record.
package com.bytedance.crash.anr;

import com.bytedance.crash.monitor.CrashRecord;
import com.bytedance.crash.upload.UploadQueue;
import com.bytedance.crash.util.FileUtils2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnrSummary {
    private final File dir;
    private final JSONObject json;

    private AnrSummary(File dir, JSONObject json) {
        this.dir = dir;
        this.json = json;
    }

    /** Null when the directory holds no readable ANR info. */
    public static AnrSummary fromFile(File dir) {
        File info = new File(dir, "anr_info.json");
        if (!info.isFile()) {
            return null;
        }
        try {
            return new AnrSummary(dir, new JSONObject(new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public String getProcessName() {
        return json.optString("process_name");
    }

    public int getPid() {
        return json.optInt("pid");
    }

    public long getCrashTime() {
        return json.optLong("crash_time");
    }

    public long getStartTime() {
        return json.optLong("start_time");
    }

    public void upload(CrashRecord record, Object callback) {
        try {
            JSONObject report = new JSONObject(json.toString()).put("type", "anr");
            Map extras = record == null ? null : record.getExtras();
            if (extras != null) {
                report.put("custom", new JSONObject(extras));
            }
            UploadQueue.pending.add(report);
        } catch (JSONException ignored) {
        }
        FileUtils2.deleteFile(dir);
    }
}
