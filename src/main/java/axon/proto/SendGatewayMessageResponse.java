/*
 * Bundles a user GatewayMessage, an assistant GatewayMessage and a list of ActiveStream entries in
 * one immutable message encoded by ADAPTER. The two messages are held by reference, while the
 * stream list is copied into an unmodifiable list. newBuilder hands all three, plus any unknown
 * wire fields, to a SendGatewayMessageResponseBuilder.
 */
package axon.proto;

import app.proto.codec.SendGatewayMessageResponseAdapter;
import app.proto.codec.SendGatewayMessageResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class SendGatewayMessageResponse extends Message<SendGatewayMessageResponse, SendGatewayMessageResponseBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SendGatewayMessageResponse> ADAPTER = new SendGatewayMessageResponseAdapter(FieldEncoding.LENGTH_DELIMITED, SendGatewayMessageResponse.class);


    public final GatewayMessage user_message;

    public final GatewayMessage assistant_message;

    public final List<ActiveStream> active_streams;

    public SendGatewayMessageResponse(GatewayMessage user_message, GatewayMessage assistant_message, List<ActiveStream> active_streams) {
        this(user_message, assistant_message, active_streams, ByteString.EMPTY);
    }

    public SendGatewayMessageResponse(GatewayMessage user_message, GatewayMessage assistant_message, List<ActiveStream> active_streams, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_message = user_message;
        this.assistant_message = assistant_message;
        // Only the list is copied; the two GatewayMessage fields are kept exactly as passed in.
        this.active_streams = Internal.immutableCopyOf("active_streams", active_streams);
    }

    @Override
    public SendGatewayMessageResponseBuilder newBuilder() {
        SendGatewayMessageResponseBuilder builder = new SendGatewayMessageResponseBuilder();
        builder.user_message = user_message;
        // On the builder, assistant_message lands in bot_message and active_streams lands in
        // messages, as a mutable copy the builder may change freely.
        builder.bot_message = assistant_message;
        builder.messages = Internal.copyOf("active_streams", active_streams);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SendGatewayMessageResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
