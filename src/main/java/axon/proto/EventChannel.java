/*
 * Names the two event channels with their protobuf numbers and converts decoded numbers back to
 * constants through fromValue.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EventChannel implements WireEnum {
    VAR_EVENT_CHANNEL_SLARDAR(0),
    VAR_EVENT_CHANNEL_TEA(1);
    
    public static final ProtoAdapter<EventChannel> ADAPTER = ProtoAdapter.newEnumAdapter(EventChannel.class);
    private final int value;

    private EventChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only 0 and 1 map to constants; any other number, such as 2, gives null.
     */
    public static EventChannel fromValue(int value) {
        if (value == 0) {
            return VAR_EVENT_CHANNEL_SLARDAR;
        }
        if (value != 1) {
            return null;
        }
        return VAR_EVENT_CHANNEL_TEA;
    }
}
