/*
 * Encodes and decodes FuncResultReturn, a result message with three optional fields: a
 * FuncReturnScreenSafeArea return value at tag 1, a FuncErrorX0bf8b5c665c57f35 error at tag 2 and
 * context bytes at tag 255. decode reads into a FuncResultReturnBuilder and constructs the message
 * directly with no required-field check. encode and encodedSize skip each null field the same way,
 * and redact rebuilds the value without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultReturn;
import axon.proto.FuncReturnScreenSafeArea;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultReturnAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncResultReturnBuilder query = new FuncResultReturnBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    // Nested messages are parsed by their own adapters; a second tag 1 replaces
                    // the first rather than merging into it.
                    query.ret = FuncReturnScreenSafeArea.ADAPTER.decode(protoReader);
                    break;
                }
                case 2 : {
                    query.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(protoReader);
                    break;
                }
                case 255 : {
                    query.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                }
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // Any combination is accepted, including neither or both of ret and err, since nothing
        // here checks them.
        return new FuncResultReturn(query.ret, query.err, query.ctx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncResultReturn msg = (FuncResultReturn)obj;
        if (msg.ret != null) {
            FuncReturnScreenSafeArea.ADAPTER.encodeWithTag(protoWriter, 1, msg.ret);
        }
        if (msg.err != null) {
            FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(protoWriter, 2, msg.err);
        }
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        // Unknown fields go out last as raw bytes, matching the size added at the end of
        // encodedSize.
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultReturn msg = (FuncResultReturn)obj;
        // Example: a message holding only an error whose body is 4 bytes sizes to 0 + (1 key + 1
        // length + 4) = 6 bytes.
        int n0 = (msg.ret != null) ? FuncReturnScreenSafeArea.ADAPTER.encodedSizeWithTag(1, msg.ret) : 0;
        if (msg.err != null) {
            n0 += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, msg.err);
        }
        if (msg._molten_ctx != null) {
            n0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return n0 + msg.unknownFields().size();
    }

    public FuncResultReturnAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncResultReturnBuilder builder = ((FuncResultReturn) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
