/*
 * Converts FuncParamsX0d32533bb6ac6975 messages to and from protobuf bytes: a ResumeUploadInfo at
 * tag 1, a bool at tag 2, a MoltenFfiInstanceMsg callback at tag 3 and optional bytes at tag 255.
 * decode fills a ResumeUploadParamsBuilder, keeps other tags, and builds the value through build()
 * with no required-field check of its own. encode and encodedSize cover the same four fields in
 * order, and redact drops the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0d32533bb6ac6975;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ResumeUploadInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for FuncParamsX0d32533bb6ac6975 */
public final class UploadResumeParamsAdapter extends ProtoAdapter<FuncParamsX0d32533bb6ac6975> {
    public UploadResumeParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX0d32533bb6ac6975> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsX0d32533bb6ac6975 decode(ProtoReader reader) throws IOException {
        ResumeUploadParamsBuilder builder = new ResumeUploadParamsBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                case 1: builder.resumeInfo = ResumeUploadInfo.ADAPTER.decode(reader); break;
                // BOOL is a one-byte varint, so tag 2 costs 1 + 1 = 2 bytes when set.
                case 2: builder.isImage = ProtoAdapter.BOOL.decode(reader); break;
                // Tag 3 holds a nested message decoded by its own adapter, and a later tag 3
                // replaces it.
                case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);
        // Which fields may be absent is decided by build(), not here.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX0d32533bb6ac6975 value) throws IOException {
        // Fields are written in tag order 1, 2, 3, 255 and then the unknown bytes, and encodedSize
        // sums the same parts.
        ResumeUploadInfo.ADAPTER.encodeWithTag(writer, 1, value.resume_info);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_image);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);

        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX0d32533bb6ac6975 value) {
        int size = ResumeUploadInfo.ADAPTER.encodedSizeWithTag(1, value.resume_info);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_image);
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsX0d32533bb6ac6975 redact(FuncParamsX0d32533bb6ac6975 value) {
          ResumeUploadParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
