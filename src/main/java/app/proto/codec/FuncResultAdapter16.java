/*
 * Protobuf codec for FuncResultX1f60aa348a507dd8, which carries ret (field 1), err (field 2) and a
 * context (field 255), all optional. Decode walks the tags through nested checks into a builder
 * and builds with no required-field check. Encode writes each present field in tag order, followed
 * by the unknown fields. encodedSize mirrors encode step by step, so the size it reports matches
 * the bytes encode writes.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX1f60aa348a507dd8;
import axon.proto.TemplateCategoryTextsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter16 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncResultBuilder7 builder = new FuncResultBuilder7();
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        // 0xFF is 255, the context's tag; any tag other than 1, 2 or 255 falls to
                        // the unknown-field branch below.
                        if (tag != 0xFF) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unknown fields are read by wire type and kept, so encode writes them
                            // back unchanged.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
                    }
                } else {
                    builder.ret = TemplateCategoryTextsFuncReturn.ADAPTER.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        // Decode accepts ret alone, err alone, both or neither; the message holds whatever the
        // wire carried.
        return new FuncResultX1f60aa348a507dd8(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncResultX1f60aa348a507dd8 result = (FuncResultX1f60aa348a507dd8)value;
        TemplateCategoryTextsFuncReturn ret = result.ret;
        // Absent fields are skipped rather than written, so a result with no fields set encodes to
        // its unknown fields alone.
        if(ret != null) {
            TemplateCategoryTextsFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
        }
        FuncErrorXeced0ab617acf7e1 err = result.err;
        if(err != null) {
            FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
        }
        ByteString moltenCtx = result._molten_ctx;
        if(moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(result.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        FuncResultX1f60aa348a507dd8 result = (FuncResultX1f60aa348a507dd8)value;
        TemplateCategoryTextsFuncReturn ret = result.ret;
        // Field 1 takes a one-byte key (tag 1 with wire type 2 gives 10), then a length varint,
        // then the nested bytes.
        int size = 0 + (ret != null ? TemplateCategoryTextsFuncReturn.ADAPTER.encodedSizeWithTag(1, ret) : 0);
        FuncErrorXeced0ab617acf7e1 err = result.err;
        if(err != null) {
            size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err);
        }
        ByteString moltenCtx = result._molten_ctx;
        if(moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        // Counted in the same order encode writes. With only a 3-byte context set, this is 2 key
        // bytes + 1 length byte + 3 = 6.
        return result.unknownFields().size() + size;
    }

    public FuncResultAdapter16(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          FuncResultBuilder7 builder = ((FuncResultX1f60aa348a507dd8) value).newBuilder();
          // Only unknown fields are dropped; ret, err and the context pass through as they are.
          builder.clearUnknownFields();
          return builder.build();
    }
}
