/*
 * Moves FuncReturnXffbe0392fd206698 between object and protobuf wire form. It holds a required
 * 64-bit integer ret at tag 1 and optional context bytes at tag 255. decode collects fields into a
 * FuncReturnLongCountBuilder and refuses a message lacking ret. encode and encodedSize walk the
 * same fields so the computed size matches the bytes written. redact returns a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnXffbe0392fd206698;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAdapter8 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncReturnLongCountBuilder builder = new FuncReturnLongCountBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag signals -1
        // for the end of this message.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1 and 255 are read by their wire type's raw adapter and
                        // saved as unknown fields for re-encoding.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    // INT64 is a plain varint, not zigzag. Small positive numbers stay short, but
                    // any negative value always occupies 10 bytes.
                    builder.ret = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                Long ret = builder.ret;
                // ret has no default: when tag 1 never arrived, decoding fails with the
                // Internal.missingRequiredFields error instead of returning a null count.
                if (ret == null) {
                    throw Internal.missingRequiredFields(ret, "ret");
                }
                return new FuncReturnXffbe0392fd206698(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncReturnXffbe0392fd206698 funcReturn = (FuncReturnXffbe0392fd206698) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturn.ret);
        ByteString byteString = funcReturn._molten_ctx;
        // Tag 255's key is two varint bytes, so the context costs 3 bytes more than its own length
        // whenever it is present and under 128 bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturn.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncReturnXffbe0392fd206698 funcReturn = (FuncReturnXffbe0392fd206698) obj;
        // Example: ret = 300 needs a 1-byte key plus a 2-byte varint, so 3 bytes; ret = -1 needs 1
        // + 10 = 11 bytes.
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturn.ret) + 0;
        ByteString byteString = funcReturn._molten_ctx;
        return funcReturn.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) + encodedSizeWithTag : encodedSizeWithTag);
    }

    public FuncReturnAdapter8(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncReturnLongCountBuilder builder = ((FuncReturnXffbe0392fd206698) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
