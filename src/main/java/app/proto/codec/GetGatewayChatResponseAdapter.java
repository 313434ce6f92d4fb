/*
 * Serialises GetGatewayChatResponse, whose only declared field is an optional nested
 * GatewayChatItem at tag 1. decode fills a GetGatewayChatResponseBuilder and constructs the
 * response without any required-field check, so chat may be null. encode and encodedSize both skip
 * chat when it is null and always add the retained unknown bytes. redact rebuilds the response
 * without unknown fields.
 */
package app.proto.codec;

import axon.proto.GatewayChatItem;
import axon.proto.GetGatewayChatResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetGatewayChatResponseAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        GetGatewayChatResponseBuilder builder = new GetGatewayChatResponseBuilder();
        // Reading runs from beginMessage until nextTag returns -1, then endMessage closes the
        // message with the same token.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Every tag except 1 is kept as an unknown field, decoded by the raw adapter
                    // for its wire type.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // The nested item is decoded by GatewayChatItem's own adapter. If tag 1
                    // appears twice, the later item replaces the earlier one.
                    builder.chat = (GatewayChatItem) GatewayChatItem.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                // An absent tag 1 leaves chat null, and the response is still constructed.
                return new GetGatewayChatResponse(builder.chat, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GetGatewayChatResponse getGatewayChatResponse = (GetGatewayChatResponse) obj;
        GatewayChatItem gatewayChatItem = getGatewayChatResponse.chat;
        // A null chat writes nothing, so an empty response encodes to just its unknown fields,
        // possibly zero bytes.
        if (gatewayChatItem != null) {
            GatewayChatItem.ADAPTER.encodeWithTag(protoWriter, 1, gatewayChatItem);
        }
        protoWriter.writeBytes(getGatewayChatResponse.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        GetGatewayChatResponse getGatewayChatResponse = (GetGatewayChatResponse) obj;
        GatewayChatItem gatewayChatItem = getGatewayChatResponse.chat;
        // Worked example: a chat item whose body is 20 bytes costs a 1-byte key, a 1-byte length
        // and 20 bytes, so 22 bytes. A null chat adds 0.
        return getGatewayChatResponse.unknownFields().size() + (gatewayChatItem != null ? GatewayChatItem.ADAPTER.encodedSizeWithTag(1, gatewayChatItem) + 0 : 0);
    }

    public GetGatewayChatResponseAdapter(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          GetGatewayChatResponseBuilder builder = ((GetGatewayChatResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
