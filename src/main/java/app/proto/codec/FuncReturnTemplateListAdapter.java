/*
 * A FuncReturnXcef214d65bc2df8bBuilder collects tag 1 as a TemplateListState, tag 255 as raw
 * bytes, and every other tag as an unknown field. After the message ends, a missing ret makes
 * decode throw. encode and encodedSize cover the same fields in the same order with matching null
 * checks, and redact rebuilds the value without the unknown fields.
 */
package app.proto.codec;

import axon.proto.TemplateListFuncReturn;
import axon.proto.TemplateListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for TemplateListFuncReturn. It holds a required TemplateListState at tag 1 and
 * optional _molten_ctx bytes at tag 255.
 */
public final class FuncReturnTemplateListAdapter extends ProtoAdapter {
    public FuncReturnTemplateListAdapter(com.squareup.wire.FieldEncoding encoding, Class type) {
        super(encoding, type);
    }
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
            FuncReturnXcef214d65bc2df8bBuilder builder = new FuncReturnXcef214d65bc2df8bBuilder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // Tags other than 1 and 255 are read by the raw adapter for their wire encoding
                // and kept, so they survive a round trip.
                if (tag != 1) {
                    if (tag != 255) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = BYTES.decode(reader);
                    }
                } else {
                    // The nested TemplateListState is decoded by its own adapter; if tag 1
                    // repeats, the last one is kept.
                    builder.ret = TemplateListState.ADAPTER.decode(reader);
                }
            }
            reader.endMessage(token);
            TemplateListState ret = builder.ret;
            // The required check waits for endMessage, so the whole message is consumed before a
            // missing ret throws.
            if (ret == null) {
                throw Internal.missingRequiredFields(ret, "ret");
            }
            // ret is known to be non-null here, so the result is built straight from the builder's
            // values.
            return new TemplateListFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
        }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TemplateListFuncReturn message = (TemplateListFuncReturn) value;
        TemplateListState.ADAPTER.encodeWithTag(writer, 1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        if (moltenCtx != null) {
            BYTES.encodeWithTag(writer, 255, moltenCtx);
        }
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TemplateListFuncReturn message = (TemplateListFuncReturn) value;
        int retSize = TemplateListState.ADAPTER.encodedSizeWithTag(1, message.ret);
        ByteString moltenCtx = message._molten_ctx;
        // For example, a 3-byte _molten_ctx adds 2 key bytes (tag 255 encodes as 2042), 1 length
        // byte and 3 data bytes, 6 in all.
        return retSize + (moltenCtx != null ? BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + message.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnXcef214d65bc2df8bBuilder builder = ((TemplateListFuncReturn) value).newBuilder();
          // The nested ret is kept as newBuilder carries it; only the unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
