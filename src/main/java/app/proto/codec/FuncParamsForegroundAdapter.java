/*
 * Converts FuncParamsXaea15c97b0a47083 to and from protobuf bytes: tag 1 holds the required
 * is_foreground flag, tag 255 holds optional context bytes, and other tags are kept as unknown
 * fields. decode fills a ForegroundParamsBuilder and then constructs the message. encode and
 * encodedSize cover the same fields, so their byte counts agree. redact copies the message without
 * its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaea15c97b0a47083;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsForegroundAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ForegroundParamsBuilder query = new ForegroundParamsBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag reports -1.
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    query.isForeground = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                }
                case 255 : {
                    query.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                }
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // An unrecognized tag keeps its wire encoding, so re-encoding writes it back.
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // This check runs only after the whole message is read, so fields may arrive in any order;
        // a repeated tag 1 leaves the last value.
        if (query.isForeground == null) {
            throw Internal.missingRequiredFields(query.isForeground, "is_foreground");
        }
        return new FuncParamsXaea15c97b0a47083(query.isForeground, query.moltenCtx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsXaea15c97b0a47083 msg = (FuncParamsXaea15c97b0a47083)obj;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, msg.is_foreground);
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXaea15c97b0a47083 msg = (FuncParamsXaea15c97b0a47083)obj;
        int sz0 = ProtoAdapter.BOOL.encodedSizeWithTag(1, msg.is_foreground);
        if (msg._molten_ctx != null) {
            sz0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        // Example: a flag plus a 3-byte context gives 2 bytes for tag 1 and 2 + 1 + 3 for tag 255,
        // because key 2042 needs a two-byte varint. That is 8 bytes before unknown fields.
        return sz0 + msg.unknownFields().size();
    }

    public FuncParamsForegroundAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ForegroundParamsBuilder builder = ((FuncParamsXaea15c97b0a47083) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
