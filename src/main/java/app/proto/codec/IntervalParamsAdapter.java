/*
 * Converts FuncParamsInterval values to and from the protobuf wire format for Wire, with a
 * required int32 at tag 1 and optional bytes at tag 255. decode collects fields in a
 * FuncParamsIntervalBuilder, rejects input that lacks tag 1, and constructs the value directly.
 * encode and encodedSize cover the same fields and must agree, since encodedSize sets the length
 * prefix when this message is nested. Unrecognised tags are kept as unknown fields and written
 * back after the known ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsInterval;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class IntervalParamsAdapter extends ProtoAdapter {
    public IntervalParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsIntervalBuilder builder = new FuncParamsIntervalBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            switch(tag) {
                case 1: {
                    builder.intervalMin = ProtoAdapter.INT32.decode(reader);
                    break;
                }
                case 255: {
                    builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                    break;
                }
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // An empty message, or one without tag 1, fails here. A present value of 0 passes, because
        // only null counts as missing.
        if(builder.intervalMin == null) {
            throw Internal.missingRequiredFields(builder.intervalMin, "interval_min");
        }
        return new FuncParamsInterval(builder.intervalMin, builder.extraBytes, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsInterval params = (FuncParamsInterval)value;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, params.interval_min);
        ByteString context = params._molten_ctx;
        if(context != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsInterval params = (FuncParamsInterval)value;
        // INT32 writes negative numbers sign-extended to ten bytes. So interval_min 5 costs 2
        // bytes with its key, but -1 costs 11.
        int size = ProtoAdapter.INT32.encodedSizeWithTag(1, params.interval_min);
        ByteString context = params._molten_ctx;
        int contextSize = context == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        return contextSize + size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Keeps interval_min and the tag 255 bytes. Only the unknown fields are dropped.
          FuncParamsIntervalBuilder builder = ((FuncParamsInterval) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
