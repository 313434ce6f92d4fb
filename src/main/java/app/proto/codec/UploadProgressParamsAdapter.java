/*
 * Encodes and decodes FuncParamsUpload with Wire. It carries a string at tag 1, a 32-bit integer
 * at tag 2, two 64-bit integers at tags 3–4, an optional byte string at tag 255, and any retained
 * unknown fields. encode writes the four main fields with no null checks of its own and guards
 * only tag 255. encodedSize adds the same terms under the same condition, so the two totals stay
 * equal. decode fills one builder field per tag and returns its build().
 */
package app.proto.codec;

import axon.proto.FuncParamsUpload;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UploadProgressParamsAdapter extends ProtoAdapter<FuncParamsUpload> {
    public UploadProgressParamsAdapter(final FieldEncoding fieldEncoding, final Class<FuncParamsUpload> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final FuncParamsUpload funcParamsX1802f7e86e51c821) throws IOException {
        // Fields are written in ascending tag order, and encodedSize below sums the same four
        // terms.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX1802f7e86e51c821.file_name);
        // INT32 sign-extends negatives, so a progress of -1 costs 1 tag byte + 10 varint bytes,
        // while 50 costs 2.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, funcParamsX1802f7e86e51c821.progress);
        // Plain varints: an uploaded_bytes of 1,000,000 is below 2^21, so it takes 3 varint bytes
        // plus 1 tag byte.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, funcParamsX1802f7e86e51c821.uploaded_bytes);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, funcParamsX1802f7e86e51c821.total_bytes);
        // Only _molten_ctx is skipped when null; its two-byte tag 255 key is included in its size.
        if (funcParamsX1802f7e86e51c821._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsX1802f7e86e51c821._molten_ctx);
        }
        // Unknown fields kept from decoding are appended raw, and their byte count is added
        // unchanged in encodedSize.
        protoWriter.writeBytes(funcParamsX1802f7e86e51c821.unknownFields());
    }
    
    @Override
    public int encodedSize(final FuncParamsUpload funcParamsX1802f7e86e51c821) {
        // Example: file_name "a.txt" costs 1 + 1 + 5 = 7, progress 50 costs 2, and uploaded_bytes
        // and total_bytes of 1,000,000 cost 4 each, giving 17.
        int n = 0 + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX1802f7e86e51c821.file_name) + ProtoAdapter.INT32.encodedSizeWithTag(2, funcParamsX1802f7e86e51c821.progress) + ProtoAdapter.INT64.encodedSizeWithTag(3, funcParamsX1802f7e86e51c821.uploaded_bytes) + ProtoAdapter.INT64.encodedSizeWithTag(4, funcParamsX1802f7e86e51c821.total_bytes);
        if (funcParamsX1802f7e86e51c821._molten_ctx != null) {
            n += ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsX1802f7e86e51c821._molten_ctx);
        }
        return n + funcParamsX1802f7e86e51c821.unknownFields().size();
    }
    
    @Override
    public FuncParamsUpload decode(final ProtoReader protoReader) throws IOException {
        final FuncParamsUploadBuilder funcParamsUploadBuilder = new FuncParamsUploadBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Each recognised tag is stored and the loop continues; a repeated tag overwrites the
            // earlier value.
            switch (nextTag) {
                case 1: {
                    funcParamsUploadBuilder.file_name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 2: {
                    funcParamsUploadBuilder.progress = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 3: {
                    funcParamsUploadBuilder.uploaded_bytes = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 4: {
                    funcParamsUploadBuilder.total_bytes = ProtoAdapter.INT64.decode(protoReader);
                    continue;
                }
                case 255: {
                    // Field 255 is stored in ctx, the builder's counterpart of _molten_ctx.
                    funcParamsUploadBuilder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    continue;
                }
            }
            // Tags outside the five known ones are read by wire type and kept, so encode writes
            // them back.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            funcParamsUploadBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        // The beginMessage token returns the reader to the enclosing scope.
        protoReader.endMessage(beginMessage);
        // Absent tags keep the builder's values; no required check runs in this method.
        return funcParamsUploadBuilder.build();
    }

    @Override
    public FuncParamsUpload redact(FuncParamsUpload value) {
          // redact clears unknown fields on a builder copy and leaves the rest to build().
          FuncParamsUploadBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
