/*
 * Converts FuncReturnLong3 to and from the wire format: a required int64 ret at tag 1 and optional
 * context bytes at tag 255. decode gathers tags into a FuncReturnIdBuilderThree, closes the
 * message, and throws if ret never arrived. encode and encodedSize write the varint, then the
 * context when present, then the retained unknown bytes, and redact drops only unknown bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnInt64Adapter8 extends ProtoAdapter {
    public FuncReturnInt64Adapter8(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncReturnIdBuilderThree funcReturnIdBuilderThree = new FuncReturnIdBuilderThree();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 and 255 are kept as unknown fields with their peeked
                    // encoding, so a round trip preserves them.
                    funcReturnIdBuilderThree.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcReturnIdBuilderThree.ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // INT64 reads a varint. A value of 0 still counts as present, because ret becomes
                // a non-null Long.
                funcReturnIdBuilderThree.ret = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        Long l = funcReturnIdBuilderThree.ret;
        // The check is on null, not on zero, so only a message with no tag 1 at all raises the
        // exception naming ret.
        if (l != null) {
            return new FuncReturnLong3(funcReturnIdBuilderThree.ret, funcReturnIdBuilderThree.ctx, funcReturnIdBuilderThree.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(l, "ret");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncReturnLong3 funcReturnXab9536fedcbe2f6a = (FuncReturnLong3) obj;
        // ret is written as a varint. 300 takes one key byte and two value bytes, while any
        // negative value takes ten value bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturnXab9536fedcbe2f6a.ret);
        ByteString byteString = funcReturnXab9536fedcbe2f6a._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturnXab9536fedcbe2f6a.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncReturnLong3 funcReturnXab9536fedcbe2f6a = (FuncReturnLong3) obj;
        // For ret = 1 with no context and no unknown fields, the size is 1 key byte plus 1 value
        // byte, 2 in all.
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnXab9536fedcbe2f6a.ret) + 0;
        ByteString byteString = funcReturnXab9536fedcbe2f6a._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcReturnXab9536fedcbe2f6a.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnIdBuilderThree builder = ((FuncReturnLong3) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
