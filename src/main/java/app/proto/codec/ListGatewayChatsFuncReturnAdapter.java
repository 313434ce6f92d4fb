/*
 * Handles ListGatewayChatsFuncReturn on the wire: a required ListGatewayChatsResponse at tag 1,
 * optional _molten_ctx bytes at tag 255, and kept unknown fields. decode gathers values in a
 * ListGatewayChatsReturnBuilder and throws when tag 1 is missing. encode writes ret without a null
 * check, then the bytes when present, then the unknown bytes. encodedSize repeats that sum, so the
 * length prefixes of enclosing messages match.
 */
package app.proto.codec;

import axon.proto.ListGatewayChatsResponse;
import axon.proto.ListGatewayChatsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for ListGatewayChatsFuncReturn. Field 1 (ret) must be present, field 255 carries context
 * bytes, and any other tag round-trips as an unknown field.
 */
public final class ListGatewayChatsFuncReturnAdapter extends ProtoAdapter {
    public ListGatewayChatsFuncReturnAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ListGatewayChatsReturnBuilder listGatewayChatsReturnBuilder = new ListGatewayChatsReturnBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // Reaching -1 means every field has been read, so only at this point can the absence
            // of tag 1 be judged.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                ListGatewayChatsResponse listGatewayChatsResponse = listGatewayChatsReturnBuilder.response;
                if (listGatewayChatsResponse != null) {
                    return new ListGatewayChatsFuncReturn(listGatewayChatsReturnBuilder.response, listGatewayChatsReturnBuilder.extraBytes, listGatewayChatsReturnBuilder.buildUnknownFields());
                }
                // An empty message, or one that carries only tag 255 and unknown tags, ends here
                // with an exception naming "ret".
                throw Internal.missingRequiredFields(listGatewayChatsResponse, "ret");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    listGatewayChatsReturnBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    listGatewayChatsReturnBuilder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // If tag 1 appears more than once, only the last decoded response is kept.
                listGatewayChatsReturnBuilder.response = ListGatewayChatsResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        ListGatewayChatsFuncReturn listGatewayChatsReturn = (ListGatewayChatsFuncReturn) obj;
        // Tag 1 takes a single-byte key, and the nested body follows its length varint.
        ListGatewayChatsResponse.ADAPTER.encodeWithTag(writer, 1, listGatewayChatsReturn.ret);
        ByteString byteString = listGatewayChatsReturn._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(listGatewayChatsReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ListGatewayChatsFuncReturn listGatewayChatsReturn = (ListGatewayChatsFuncReturn) obj;
        int iEncodedSizeWithTag = ListGatewayChatsResponse.ADAPTER.encodedSizeWithTag(1, listGatewayChatsReturn.ret);
        ByteString byteString = listGatewayChatsReturn._molten_ctx;
        // Example: a 10-byte response body with no _molten_ctx and no unknown fields gives 1 + 1 +
        // 10 = 12 bytes.
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + listGatewayChatsReturn.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ListGatewayChatsReturnBuilder builder = ((ListGatewayChatsFuncReturn) value).newBuilder();
          // Keeps ret and _molten_ctx, so the redacted copy still meets the tag-1 requirement when
          // it is encoded and decoded again.
          builder.clearUnknownFields();
          return builder.build();
    }
}
