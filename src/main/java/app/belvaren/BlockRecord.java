package app.belvaren;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands as the tracker while BelvaRen dumps its state; once completed, MessageMonitor falls
 * back to its recorder.
 */
public final class BlockRecord implements MessageRecorder {

    public volatile boolean completed;

    @Override
    public MessageRecorder record(Message msg, long duration, long cpuDuration, long uptime) {
        return completed ? null : this;
    }

    /** Writes block.json: whether a message was in dispatch and how long since the last one. */
    public static void writeToFile(BlockRecord record, File dir, long sinceLast, boolean block) {
        JSONObject json = new JSONObject();
        try {
            json.put("block", block);
            json.put("since_last_message", sinceLast);
        } catch (JSONException ignored) {
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "block.json"))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
