/*
 * Converts FuncParamsX7ddd81440b9c908f to and from protobuf bytes using the Wire runtime. decode
 * reads tags into a ByteDataBuilder and then builds the message itself, while encode writes data,
 * then ctx when it is set, then the saved unknown bytes. encodedSize adds up the same pieces in
 * the same order so the two agree, and redact rebuilds a copy through the message's builder with
 * the unknown fields removed.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsX7ddd81440b9c908f;

/**
 * Adapter for FuncParamsX7ddd81440b9c908f, with required bytes data at tag 1 and optional bytes ctx at tag
 * 255. Other tags are kept as unknown.
 */
public final class ByteDataAdapter extends ProtoAdapter {
    public ByteDataAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        ByteDataBuilder builder = new ByteDataBuilder();
        // The token from beginMessage must be handed back to endMessage once nextTag reports the
        // end, so the reader leaves this message's bounds before anything is returned.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case -1:
                    protoReader.endMessage(token);
                    // data is checked here instead of through builder.build(); an input with no
                    // tag 1 fails with the exception from missingRequiredFields, while a
                    // zero-length tag 1 still counts as present.
                    if (builder.data != null) {
                        return new FuncParamsX7ddd81440b9c908f(builder.data, builder.ctx, builder.buildUnknownFields());
                    } else {
                        throw Internal.missingRequiredFields(builder.data, "data");
                    }
                case 1:
                    // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                    builder.data = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                case 255:
                    builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Unknown tags are read in their own wire encoding and stored so encode can
                    // write them back unchanged.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object write) throws IOException {
        FuncParamsX7ddd81440b9c908f byteData = (FuncParamsX7ddd81440b9c908f) write;
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 1, byteData.data);
        if (byteData._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteData._molten_ctx);
        }
        protoWriter.writeBytes(byteData.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        FuncParamsX7ddd81440b9c908f byteData = (FuncParamsX7ddd81440b9c908f) encodeParams;
        // For a 3-byte data the size is 1 key byte, 1 length byte and 3 data bytes, 5 in all; a
        // 3-byte ctx at tag 255 adds 6, since its key needs two varint bytes.
        int encodedSize = ProtoAdapter.BYTES.encodedSizeWithTag(1, byteData.data);
        if (byteData._molten_ctx != null) {
            encodedSize += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteData._molten_ctx);
        }
        return encodedSize + byteData.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ByteDataBuilder builder = ((FuncParamsX7ddd81440b9c908f) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
