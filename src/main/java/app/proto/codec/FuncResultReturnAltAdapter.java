/*
 * Converts FuncResultX26603f7a9d638555 to and from protobuf bytes: an optional FuncReturnShareInfo
 * return at tag 1, an optional FuncErrorXeced0ab617acf7e1 error at tag 2, optional context at tag
 * 255, and other tags kept as unknown fields. decode stages values in a FuncResultReturnAltBuilder
 * and then calls the message constructor itself. encode writes only the non-null fields,
 * encodedSize counts exactly those, and redact returns a copy with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX26603f7a9d638555;
import axon.proto.FuncReturnShareInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultReturnAltAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncResultReturnAltBuilder query = new FuncResultReturnAltBuilder();
        // The token from beginMessage ties this loop to the current message's bounds, and
        // endMessage must get it back once nextTag gives -1.
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    query.ret = FuncReturnShareInfo.ADAPTER.decode(protoReader);
                    break;
                }
                case 2 : {
                    query.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
                    break;
                }
                case 255 : {
                    query.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                }
                default: {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // peekFieldEncoding picks the raw adapter for the unknown tag, so its value is
                    // consumed and stored rather than causing a failure.
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // No field is required: an empty input yields a message with ret, err and context all
        // null.
        return new FuncResultX26603f7a9d638555(query.ret, query.err, query.ctx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncResultX26603f7a9d638555 msg = (FuncResultX26603f7a9d638555)obj;
        if (msg.ret != null) {
            FuncReturnShareInfo.ADAPTER.encodeWithTag(protoWriter, 1, msg.ret);
        }
        if (msg.err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, msg.err);
        }
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX26603f7a9d638555 msg = (FuncResultX26603f7a9d638555)obj;
        // Example: a 10-byte share-info return plus 2 context bytes gives 1 + 1 + 10 for tag 1 and
        // 2 + 1 + 2 for tag 255, 17 bytes in all.
        int n0 = (msg.ret != null) ? FuncReturnShareInfo.ADAPTER.encodedSizeWithTag(1, msg.ret) : 0;
        if (msg.err != null) {
            n0 += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, msg.err);
        }
        if (msg._molten_ctx != null) {
            n0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return n0 + msg.unknownFields().size();
    }

    public FuncResultReturnAltAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncResultReturnAltBuilder builder = ((FuncResultX26603f7a9d638555) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
