/*
 * Immutable Wire message for a channel entry with id, type, name, a connected flag and a
 * last-refresh timestamp, plus unrecognised bytes. Instances come from the constructors or from
 * ADAPTER decoding. newBuilder turns one back into an editable form.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileChannelAdapter;
import app.proto.codec.AnyClawProfileChannelBuilder;

import okio.ByteString;

public final class AnyClawProfileChannel extends Message<AnyClawProfileChannel, AnyClawProfileChannelBuilder> {
    public static final ProtoAdapter<AnyClawProfileChannel> ADAPTER = new AnyClawProfileChannelAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileChannel.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_CHANNEL_TYPE = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_IS_CONNECTED = false;
    /**
     * Zero-value defaults. Nothing here substitutes them for null arguments.
     */
    public static final Long DEFAULT_LAST_REFRESH_AT = 0L;

    public final String id;
    public final String channel_type;
    public final String name;
    public final Boolean is_connected;
    public final Long last_refresh_at;

    public AnyClawProfileChannel(String id, String channel_type, String name, Boolean is_connected, Long last_refresh_at) {
        this(id, channel_type, name, is_connected, last_refresh_at, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Shows only the class name and hex hash code, not field values.
        return AnyClawProfileChannel.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    /**
     * Full constructor: hands ADAPTER and the raw unknown bytes to the base class, then stores
     * each argument as given.
     */
    public AnyClawProfileChannel(String id, String channel_type, String name, Boolean is_connected, Long last_refresh_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.channel_type = channel_type;
        this.name = name;
        this.is_connected = is_connected;
        this.last_refresh_at = last_refresh_at;
    }

    @Override
    public AnyClawProfileChannelBuilder newBuilder() {
        AnyClawProfileChannelBuilder builder = new AnyClawProfileChannelBuilder();
        builder.id = id;
        builder.channelType = channel_type;
        builder.name = name;
        builder.isConnected = is_connected;
        // The builder keeps last_refresh_at in its field named connectedAt, so code that reads or
        // edits the builder must use that name.
        builder.connectedAt = last_refresh_at;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
