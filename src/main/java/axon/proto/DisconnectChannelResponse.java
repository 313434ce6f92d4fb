/*
 * Holds the reply to a channel disconnect as an immutable Wire protobuf message with a single
 * boxed success flag. Instances are encoded and decoded through the shared ADAPTER. newBuilder
 * copies the flag and any unread wire fields into a mutable builder, from which a changed copy can
 * be built.
 */
package axon.proto;

import app.proto.codec.DisconnectChannelResponseAdapter;
import app.proto.codec.DisconnectChannelResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DisconnectChannelResponse extends Message<DisconnectChannelResponse, DisconnectChannelResponseBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<DisconnectChannelResponse> ADAPTER = new DisconnectChannelResponseAdapter(FieldEncoding.LENGTH_DELIMITED, DisconnectChannelResponse.class);
    /**
     * The constructors do not apply this default, so a null success stays null and readers must
     * treat null as false themselves.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.FALSE;
    public final Boolean success;

    public DisconnectChannelResponse(final Boolean success) {
        this(success, ByteString.EMPTY);
    }

    public String toString() {
        return DisconnectChannelResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public DisconnectChannelResponse(final Boolean success, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.success = success;
    }

    public DisconnectChannelResponseBuilder newBuilder() {
        DisconnectChannelResponseBuilder builder = new DisconnectChannelResponseBuilder();
        builder.success = this.success;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
