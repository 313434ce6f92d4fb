/*
 * Gathers report values into the three maps of a ReportPayload and sends them as one JSON object
 * to the callback. put routes each value by dest. putAll parses a JSON string and feeds each key
 * through put. When frame stats are enabled, finish also records stage flags and reports them to
 * the listener. Afterwards the callback and data are null, so later put calls are ignored and a
 * second finish reports nothing.
 */
package wellenex;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportBuilder extends ReportBase implements ReportSink {

    public Object callback;

    public final boolean frameStatsEnabled;
    public long timestamp = 0;

    public ReportPayload data = new ReportPayload();

    public ReportBuilder(int version, boolean frameStatsEnabled, ReportCallback callback) {
        super(callback);
        this.callback = callback;
        this.frameStatsEnabled = frameStatsEnabled;
        // Stored first, so a later put of "version" into any section replaces it in the final
        // JSON.
        data.primary.put("version", version);
    }

    // dest selects which section of the payload receives the value
    public final void put(Object value, String key, int dest) {
        // Data is null after finish. Null or empty keys and null values are dropped without
        // notice.
        if (this.data == null) return;
        if (key == null) return;
        if (key.isEmpty()) return;
        if (value == null) return;

        // Only indexes 0, 1 and 2 store anything; any other result is dropped.
        switch (TimingIndex.toIndex(dest)) {
            case 0:
                this.data.primary.put(key, value);
                break;
            case 1:
                this.data.secondary.put(key, value);
                break;
            case 2:
                this.data.extra.put(key, value);
                break;
        }
    }

    public final void putAll(int dest, String jsonStr) {
        if (jsonStr == null) return;
        if (jsonStr.isEmpty()) return;

        // A malformed string throws in the JSONObject constructor, so nothing is added. Nested
        // objects and JSONObject.NULL pass the null check and are stored as they are.
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String subKey = it.next();
                put(json.get(subKey), subKey, dest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finish() {
        if (this.frameStatsEnabled && this.stageFlags != null) { // frame stats enabled
            // Only flags that are false go into stageInfo, each as the string "false".
            if (!this.stageFlags.drawn) {
                this.stageInfo.put("draw", String.valueOf(this.stageFlags.drawn));
            }
            if (!this.stageFlags.preDrawn) {
                this.stageInfo.put("pre_draw", String.valueOf(this.stageFlags.preDrawn));
            }
            if (!this.stageFlags.frameAvailable) {
                this.stageInfo.put("frame_available", String.valueOf(this.stageFlags.frameAvailable));
            }
            if (!this.stageFlags.surfaceRequested) {
                this.stageInfo.put("surface_requested", String.valueOf(this.stageFlags.surfaceRequested));
            }
            if (!this.stageFlags.surfaceRequestFinished) {
                this.stageInfo.put("surface_requested_finish", String.valueOf(this.stageFlags.surfaceRequestFinished));
            }

            if (this.data != null) this.data.extra.putAll(this.stageInfo);

            // The listener gets only the flags that are true, each with its own code. For example,
            // if only drawn and frameAvailable are true, the listener receives count 2 and entries
            // 202 and 300.
            if (this.listener != null && this.stageFlags != null) {
                JSONArray items = new JSONArray();
                try {
                    if (this.stageFlags.drawn)
                        StatusFlags.appendResultEntry(202, Boolean.toString(this.stageFlags.drawn), items);
                    if (this.stageFlags.preDrawn)
                        StatusFlags.appendResultEntry(203, Boolean.toString(this.stageFlags.preDrawn), items);
                    if (this.stageFlags.frameAvailable)
                        StatusFlags.appendResultEntry(300, Boolean.toString(this.stageFlags.frameAvailable), items);
                    if (this.stageFlags.surfaceRequested)
                        StatusFlags.appendResultEntry(302, Boolean.toString(this.stageFlags.surfaceRequested), items);
                    if (this.stageFlags.surfaceRequestFinished)
                        StatusFlags.appendResultEntry(303, Boolean.toString(this.stageFlags.surfaceRequestFinished), items);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                ((ReportCallback) this.listener).onStageResult(1, items.length(), items.toString());

                // Cleared so the listener is notified at most once.
                this.stageFlags = null;
                this.listener = null;
            }
        } else {
            this.stageFlags = null;
            this.listener = null;
        }

        String result = "";
        if (this.data != null) {
            // Merges in place into primary, so secondary and then extra win on duplicate keys. If
            // "a" is in both primary and extra, the value from extra is kept.
            HashMap value = data.primary;
            value.putAll(data.secondary);
            value.putAll(data.extra);
            try {
                result = new JSONObject(value).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Result is empty when data was null or serialization failed, and then nothing is sent.
        if (this.callback != null && !result.isEmpty()) {
            ((ReportCallback) this.callback).onReport(result);
        }

        // Releases both so finish takes effect only once.
        this.callback = null;
        this.data = null;
    }

}
