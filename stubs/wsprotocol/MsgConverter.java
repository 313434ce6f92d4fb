// Stand-in for the web-socket channel SDK's message converter: turns a channel message into the
// JSON text frame sent when the private protocol is not used.
package wsprotocol;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONException;
import org.json.JSONObject;

public final class MsgConverter {
    public static final MsgConverter instance = new MsgConverter();

    public String convert(WsChannelMsg msg) {
        try {
            return new JSONObject().put("channel_id", msg.getChannelId()).put("seq_id", msg.getSeqId()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
