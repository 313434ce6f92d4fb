/*
 * Immutable Wire message with a single integer, interval_min, plus unrecognised bytes. It is the
 * type of the heartbeat field in AnyClawProfileConfig.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileConfigHeartbeatBuilder;
import app.proto.codec.HeartbeatConfigAdapter;

import okio.ByteString;

public final class AnyClawProfileConfigHeartbeat extends Message<AnyClawProfileConfigHeartbeat, AnyClawProfileConfigHeartbeatBuilder> {
    /**
     * Codec for this type, created once per class with length-delimited encoding.
     */
    public static final ProtoAdapter<AnyClawProfileConfigHeartbeat> ADAPTER = new HeartbeatConfigAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileConfigHeartbeat.class);
    private static final long serialVersionUID = 0L;
    /**
     * Zero default for an absent interval. The constructors do not substitute it, so interval_min
     * may be null.
     */
    public static final Integer DEFAULT_INTERVAL_MIN = 0;

    public final Integer interval_min;

    public AnyClawProfileConfigHeartbeat(Integer interval_min) {
        this(interval_min, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Reports only the class name and hex hash code, not the interval.
        return AnyClawProfileConfigHeartbeat.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileConfigHeartbeat(Integer interval_min, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.interval_min = interval_min;
    }

    @Override
    public AnyClawProfileConfigHeartbeatBuilder newBuilder() {
        AnyClawProfileConfigHeartbeatBuilder builder = new AnyClawProfileConfigHeartbeatBuilder();
        builder.intervalMin = interval_min;
        // Unknown bytes are carried over so that rebuilding loses no undecoded fields.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
