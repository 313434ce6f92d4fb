package crash.extras;

import com.bytedance.crash.entity.Header;
import com.bytedance.crash.util.CrashLog;

import org.json.JSONObject;

public final class CrashExtras {

    public JSONObject json = new JSONObject();
    public Header header = new Header();

    /**
     * The value comes before the key, the reverse of the CrashLog.put order.
     */
    public final void put(Object value, String key) {
        CrashLog.put(this.json, key, value);
    }
}
