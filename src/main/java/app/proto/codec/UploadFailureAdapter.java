/*
 * Converts FuncParamsUploadFailure to and from protobuf bytes with Wire. Tag 1 is an
 * UploadFailedReason enum, tag 2 an error string, tag 3 an optional nested ResumeUploadInfo and
 * tag 255 optional context bytes. Other tags are kept as unknown fields. decode fills an
 * UploadFailureBuilder and returns its build(), and encodedSize must sum to exactly what encode
 * writes.
 */
package app.proto.codec;

import axon.proto.FuncParamsUploadFailure;
import axon.proto.ResumeUploadInfo;
import axon.proto.UploadFailedReason;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UploadFailureAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        UploadFailureBuilder builder = new UploadFailureBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // A repeated tag overwrites the earlier value on the builder, including the nested
            // resume info.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Unrecognized tags are read by their peeked wire type and stored raw,
                            // so a re-encode keeps them.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.context = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        builder.resumeInfo = ResumeUploadInfo.ADAPTER.decode(protoReader);
                    }
                } else {
                    builder.error = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // An enum number with no matching constant throws here instead of returning a
                // value.
                try {
                    builder.reason = UploadFailedReason.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // The unmatched number is kept under tag 1 as a varint unknown field, so
                    // encode writes it back. builder.reason keeps its earlier value, which is null
                    // if no valid reason came before.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsUploadFailure message = (FuncParamsUploadFailure) obj;
        // Reason and error are handed to the writer without null checks; resume info and context
        // are written only when set.
        UploadFailedReason.ADAPTER.encodeWithTag(protoWriter, 1, message.reason);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, message.error);
        ResumeUploadInfo resumeUploadInfo = message.resume_info;
        if (resumeUploadInfo != null) {
            ResumeUploadInfo.ADAPTER.encodeWithTag(protoWriter, 3, resumeUploadInfo);
        }
        ByteString context = message._molten_ctx;
        if (context != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, context);
        }
        protoWriter.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsUploadFailure message = (FuncParamsUploadFailure) obj;
        // Fields are summed in a different order than encode writes them, which leaves the total
        // unchanged.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, message.error) + UploadFailedReason.ADAPTER.encodedSizeWithTag(1, message.reason);
        ResumeUploadInfo resumeUploadInfo = message.resume_info;
        if (resumeUploadInfo != null) {
            encodedSizeWithTag += ResumeUploadInfo.ADAPTER.encodedSizeWithTag(3, resumeUploadInfo);
        }
        ByteString context = message._molten_ctx;
        if (context != null) {
            encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        }
        return message.unknownFields().size() + encodedSizeWithTag;
    }

    public UploadFailureAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Clearing unknown fields also drops any unmatched reason number that decode kept.
          UploadFailureBuilder builder = ((FuncParamsUploadFailure) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
