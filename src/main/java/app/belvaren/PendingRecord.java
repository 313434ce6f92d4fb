package app.belvaren;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One main-looper message as seen at a given uptime: its handler, callback, what and when, and how
 * late it is (delay, negative once it is overdue).
 */
public class PendingRecord {
    public Handler target;
    public Runnable callback;
    public int what = -1;
    public long when;
    public long delay = Long.MAX_VALUE;
    public String summary;
    public String detail;

    public static long computeDelay(Message message, long uptime) {
        return message.getWhen() - uptime;
    }

    public void init(Message message, long uptime) {
        target = message.getTarget();
        callback = message.getCallback();
        what = message.what;
        when = message.getWhen();
        delay = computeDelay(message, uptime);
        summary = (target == null ? "null" : target.getClass().getName()) + " "
                + (callback == null ? "null" : callback.getClass().getName()) + " " + what;
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("msg", detail != null ? detail : summary);
        json.put("what", what);
        json.put("when", when);
        json.put("delay", delay);
    }
}
