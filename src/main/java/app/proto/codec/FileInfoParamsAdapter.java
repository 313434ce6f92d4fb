/*
 * Translates the uploaded-file-info parameter message to and from wire bytes through Wire's
 * ProtoAdapter contract. decode reads tag 1 as a nested UploadedFileInfo and tag 255 as raw molten
 * context bytes, and keeps all other tags as unknown fields. It then requires the file info before
 * it constructs the result. encode writes tag 1, then tag 255 if set, then the unknown bytes, and
 * encodedSize sums the same parts. redact keeps the known fields and drops unknown ones.
 */
package app.proto.codec;

import axon.proto.FileInfoParams;
import axon.proto.UploadedFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FileInfoParamsAdapter extends ProtoAdapter<FileInfoParams> {
    public FileInfoParamsAdapter(FieldEncoding fieldEncoding, Class<FileInfoParams> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public FileInfoParams decode(ProtoReader protoReader) throws IOException {
        UploadedFileInfoParamsBuilder builder = new UploadedFileInfoParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                UploadedFileInfo uploadedFileInfo = builder.fileInfo;
                if (uploadedFileInfo != null) {
                    return new FileInfoParams(builder.fileInfo, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Thrown when no tag 1 was read; the exception names the missing file_info field.
                throw Internal.missingRequiredFields(uploadedFileInfo, "file_info");
            } else if (nextTag == 1) {
                // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                builder.fileInfo = UploadedFileInfo.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, FileInfoParams value) throws IOException {
        FileInfoParams params = value;
        // Wire's encodeWithTag skips a null value, which cannot occur for an instance produced by
        // decode.
        UploadedFileInfo.ADAPTER.encodeWithTag(protoWriter, 1, params.file_info);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // Unknown fields are appended as their stored encoded bytes after all known fields.
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FileInfoParams value) {
        FileInfoParams params = value;
        int encodedSizeWithTag = UploadedFileInfo.ADAPTER.encodedSizeWithTag(1, params.file_info);
        ByteString byteString = params._molten_ctx;
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public FileInfoParams redact(FileInfoParams value) {
          UploadedFileInfoParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
