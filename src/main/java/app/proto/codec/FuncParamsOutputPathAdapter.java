/*
 * Converts a parameter message to and from the wire format: a required output_path string at tag 1
 * and optional context bytes at tag 255. decode loops over tags into a FuncParamsOutputPathBuilder
 * and leaves the loop at end of input. It closes the message and only then checks that output_path
 * arrived. encode and encodedSize walk the same two tags and append the retained unknown bytes,
 * and redact drops only unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX14a62da439a323e0;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsOutputPathAdapter extends ProtoAdapter {
    public FuncParamsOutputPathAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsOutputPathBuilder funcParamsOutputPathBuilder = new FuncParamsOutputPathBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // Breaking out instead of returning keeps endMessage and the required check in one
                // place after the loop.
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are kept with their peeked wire encoding so they survive a
                    // decode and encode round trip.
                    funcParamsOutputPathBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcParamsOutputPathBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                funcParamsOutputPathBuilder.outputPath = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // endMessage runs before the required check, so a message without output_path is fully
        // consumed before the exception is thrown.
        protoReader.endMessage(beginMessage);
        String str = funcParamsOutputPathBuilder.outputPath;
        // Only a message in which tag 1 never appeared leaves output_path null, and that case
        // raises the missing-field exception naming output_path.
        if (str != null) {
            return new FuncParamsX14a62da439a323e0(funcParamsOutputPathBuilder.outputPath, funcParamsOutputPathBuilder.ctx, funcParamsOutputPathBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "output_path");
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX14a62da439a323e0 funcParamsX14a62da439a323e0 = (FuncParamsX14a62da439a323e0) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX14a62da439a323e0.output_path);
        ByteString byteString = funcParamsX14a62da439a323e0._molten_ctx;
        // Context is optional. When it is null, tag 255 and its two-byte key are left out, and
        // encodedSize adds 0 for it.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX14a62da439a323e0.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX14a62da439a323e0 funcParamsX14a62da439a323e0 = (FuncParamsX14a62da439a323e0) obj;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX14a62da439a323e0.output_path) + 0;
        ByteString byteString = funcParamsX14a62da439a323e0._molten_ctx;
        // The sum is the tag-1 string, the optional context and the unknown bytes. For example,
        // output_path "ab" with no context and no unknown fields gives 1 + 1 + 2 = 4.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX14a62da439a323e0.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncParamsOutputPathBuilder builder = ((FuncParamsX14a62da439a323e0) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
