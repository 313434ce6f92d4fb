/*
 * Reads and writes FuncResultX60e805498ffb2459 as protobuf: a TemplatePromptFuncReturn at tag 1, a
 * FuncErrorXeced0ab617acf7e1 at tag 2 and context bytes at tag 255, all optional, with other tags
 * retained as unknown fields. decode fills a FuncResultReturnAltBuilder2 and builds the message
 * directly. encode and encodedSize apply the same null checks so the predicted size matches the
 * written bytes, and redact strips unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX60e805498ffb2459;
import axon.proto.TemplatePromptFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultReturnAltBAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncResultReturnAltBuilder2 query = new FuncResultReturnAltBuilder2();
        long token = protoReader.beginMessage();
        while (true) {
            int next = protoReader.nextTag();
            if (next == -1) {
                break;
            }
            switch (next) {
                case 1 : {
                    // Each occurrence of tag 1 or 2 decodes a fresh nested message that overwrites
                    // the earlier one.
                    query.ret = TemplatePromptFuncReturn.ADAPTER.decode(protoReader);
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
                    // An unknown tag such as 3 is kept with its wire encoding and written again by
                    // encode.
                    query.addUnknownField(next, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            }
        }
        protoReader.endMessage(token);
        // The message is built straight from the collected values, so ret and err may both be set,
        // both be null, or only one may be set.
        return new FuncResultX60e805498ffb2459(query.ret, query.err, query.ctx, query.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncResultX60e805498ffb2459 msg = (FuncResultX60e805498ffb2459)obj;
        if (msg.ret != null) {
            TemplatePromptFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, msg.ret);
        }
        if (msg.err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, msg.err);
        }
        if (msg._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, msg._molten_ctx);
        }
        // Unknown bytes are appended after the known tags, whatever their original position in the
        // input.
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncResultX60e805498ffb2459 msg = (FuncResultX60e805498ffb2459)obj;
        // The ternary seeds the count with 0 when no return is present, so a message with no
        // fields sizes to 0 plus its unknown bytes.
        int n0 = (msg.ret != null) ? TemplatePromptFuncReturn.ADAPTER.encodedSizeWithTag(1, msg.ret) : 0;
        if (msg.err != null) {
            n0 += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, msg.err);
        }
        if (msg._molten_ctx != null) {
            n0 += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        }
        return n0 + msg.unknownFields().size();
    }

    public FuncResultReturnAltBAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncResultReturnAltBuilder2 builder = ((FuncResultX60e805498ffb2459) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
