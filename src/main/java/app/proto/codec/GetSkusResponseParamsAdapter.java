/*
 * Converts GetSkusResponseParams to and from protobuf bytes: a required GetSkusResponse nested at
 * tag 1, optional context bytes at tag 255, and any other tag kept as unknown data. decode stages
 * values in a GetSkusResponseParamsBuilder, rejects input without a response, then constructs the
 * message. encode and encodedSize handle the same fields in the same way, and redact drops unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.GetSkusResponseParams;
import axon.proto.GetSkusResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetSkusResponseParamsAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        GetSkusResponseParamsBuilder query = new GetSkusResponseParamsBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    // A repeated tag 1 replaces the earlier response instead of merging the two.
                    query.response = GetSkusResponse.ADAPTER.decode(protoReader);
                    break;
                }
                case 255 : {
                    query.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                }
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // Decoding fails if no tag 1 was read. The check runs after the whole message is consumed,
        // so field order does not matter.
        if (query.response == null) {
            throw Internal.missingRequiredFields(query.response, "response");
        }
        return new GetSkusResponseParams(query.response, query.moltenCtx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GetSkusResponseParams msg = (GetSkusResponseParams)obj;
        // response is encoded as a length-delimited nested message without a null check, as the
        // required field.
        GetSkusResponse.ADAPTER.encodeWithTag(protoWriter, 1, msg.response);
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetSkusResponseParams msg = (GetSkusResponseParams)obj;
        // Example: a 20-byte response with no context or unknown fields sizes to 1 key byte + 1
        // length byte + 20 = 22.
        int sz0 = GetSkusResponse.ADAPTER.encodedSizeWithTag(1, msg.response);
        if (msg._molten_ctx != null) {
            sz0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return sz0 + msg.unknownFields().size();
    }

    public GetSkusResponseParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          GetSkusResponseParamsBuilder builder = ((GetSkusResponseParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
