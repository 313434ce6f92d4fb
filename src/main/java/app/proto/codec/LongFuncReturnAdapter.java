/*
 * Serializes FuncReturnXe6c4daf2e526f02b, a message with an optional 64-bit integer at tag 1 and
 * an optional byte string at tag 255, keeping unknown fields. Unlike the other adapters here, both
 * known fields are optional on both sides. encode and encodedSize skip each field when it is null,
 * and decode builds the value even if neither tag appeared.
 */
package app.proto.codec;

import axon.proto.FuncReturnXe6c4daf2e526f02b;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LongFuncReturnAdapter extends ProtoAdapter<FuncReturnXe6c4daf2e526f02b> {
    public LongFuncReturnAdapter(final FieldEncoding fieldEncoding, final Class<FuncReturnXe6c4daf2e526f02b> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final FuncReturnXe6c4daf2e526f02b funcReturnXe6c4daf2e526f02b) throws IOException {
        // A null ret writes nothing for tag 1.
        if (funcReturnXe6c4daf2e526f02b.ret != null) {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturnXe6c4daf2e526f02b.ret);
        }
        if (funcReturnXe6c4daf2e526f02b._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcReturnXe6c4daf2e526f02b._molten_ctx);
        }
        protoWriter.writeBytes(funcReturnXe6c4daf2e526f02b.unknownFields());
    }
    
    @Override
    public int encodedSize(final FuncReturnXe6c4daf2e526f02b funcReturnXe6c4daf2e526f02b) {
        // n stays 0 when ret is null; n2 then adds field 255, each step under the same null check
        // as encode.
        int n = 0;
        if (funcReturnXe6c4daf2e526f02b.ret != null) {
            // Example: ret = 1 costs 1 tag byte + 1 varint byte = 2, while ret = -1 costs 1 + 10 =
            // 11.
            n = 0 + ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnXe6c4daf2e526f02b.ret);
        }
        int n2 = n;
        if (funcReturnXe6c4daf2e526f02b._molten_ctx != null) {
            n2 = n + ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnXe6c4daf2e526f02b._molten_ctx);
        }
        // Unknown fields are added at their stored byte length, as encode writes them raw.
        return n2 + funcReturnXe6c4daf2e526f02b.unknownFields().size();
    }
    
    @Override
    public FuncReturnXe6c4daf2e526f02b decode(final ProtoReader protoReader) throws IOException {
        final FuncReturnLongValueBuilder funcReturnLongValueBuilder = new FuncReturnLongValueBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // A repeated tag 1 overwrites the earlier value; the last occurrence wins.
                    funcReturnLongValueBuilder.value = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 255: {
                    funcReturnLongValueBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    continue;
                }
            }
            // Any other tag is read by wire type and kept, so encode writes it back.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            funcReturnLongValueBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        protoReader.endMessage(beginMessage);
        // There is no presence check: value and ctx go to the constructor exactly as the builder
        // holds them.
        return new FuncReturnXe6c4daf2e526f02b(funcReturnLongValueBuilder.value, funcReturnLongValueBuilder.ctx, funcReturnLongValueBuilder.buildUnknownFields());
    }

    @Override
    public FuncReturnXe6c4daf2e526f02b redact(FuncReturnXe6c4daf2e526f02b value) {
          // redact clears unknown fields on a builder copy and rebuilds.
          FuncReturnLongValueBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
