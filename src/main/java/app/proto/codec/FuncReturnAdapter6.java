/*
 * Reads and writes DurationReturn messages with Wire. decode gathers fields in
 * DurationReturnBuilder and calls the DurationReturn constructor itself, but only after confirming
 * that the required ret arrived. encode and encodedSize mirror each other over tags 1 and 255 plus
 * the kept unknown bytes.
 */
package app.proto.codec;

import axon.proto.DurationReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for DurationReturn. Tag 1 is the required int64 ret and tag 255 the
 * optional _molten_ctx bytes. Any other tag is kept as an unknown field and written back on
 * encode.
 */
public final class FuncReturnAdapter6 extends ProtoAdapter {

    public FuncReturnAdapter6(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        DurationReturnBuilder durationReturnBuilder = new DurationReturnBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes and ends the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        durationReturnBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        durationReturnBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    // INT64 is a plain varint, so ret = 1 takes one value byte after the one-byte
                    // key, while any negative value such as -1 takes ten.
                    durationReturnBuilder.duration = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                Long l = durationReturnBuilder.duration;
                // With no tag 1 in the input, duration is still null and decoding fails with an
                // exception naming ret instead of returning a partial object.
                if (l != null) {
                    // The unknown fields collected above are attached so a later encode writes
                    // them back.
                    return new DurationReturn(durationReturnBuilder.duration, durationReturnBuilder.moltenCtx, durationReturnBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(l, "ret");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        DurationReturn funcReturnXfe48f70b6702f4eb = (DurationReturn) obj;
        // ret is written with no null check, unlike _molten_ctx below.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturnXfe48f70b6702f4eb.ret);
        ByteString byteString = funcReturnXfe48f70b6702f4eb._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcReturnXfe48f70b6702f4eb.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        DurationReturn funcReturnXfe48f70b6702f4eb = (DurationReturn) obj;
        int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnXfe48f70b6702f4eb.ret);
        ByteString byteString = funcReturnXfe48f70b6702f4eb._molten_ctx;
        // Mirrors encode: the int64 field, tag 255 only when present, then the raw unknown bytes.
        return funcReturnXfe48f70b6702f4eb.unknownFields().size() + ((byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          DurationReturnBuilder builder = ((DurationReturn) value).newBuilder();
          // Drops unknown fields only; ret and _molten_ctx are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
