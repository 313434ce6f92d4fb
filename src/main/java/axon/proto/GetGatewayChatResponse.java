/*
 * Immutable Wire protobuf message that holds a single GatewayChatItem. ADAPTER encodes and decodes
 * it, the two constructors set the chat and the unknown fields, and newBuilder returns a builder
 * pre-filled with both.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetGatewayChatResponseAdapter;
import app.proto.codec.GetGatewayChatResponseBuilder;

import okio.ByteString;

public final class GetGatewayChatResponse extends Message<GetGatewayChatResponse, GetGatewayChatResponseBuilder> {
    public static final ProtoAdapter<GetGatewayChatResponse> ADAPTER;
    private static final long serialVersionUID = 0;
    public final GatewayChatItem chat;

    static {
        ADAPTER = new GetGatewayChatResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetGatewayChatResponse.class);
    }

    public GetGatewayChatResponse(GatewayChatItem chat) {
        this(chat, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetGatewayChatResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetGatewayChatResponse(GatewayChatItem chat, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chat = chat;
    }

    @Override
    public GetGatewayChatResponseBuilder newBuilder() {
        GetGatewayChatResponseBuilder builder = new GetGatewayChatResponseBuilder();
        // The chat item is handed to the builder by reference; the sibling messages copy their
        // list fields instead.
        builder.chat = this.chat;
        // Unknown fields go along, so re-encoding the built message keeps tags this class does not
        // model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
