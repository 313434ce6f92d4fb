/*
 * Reads and writes FileDownloadRequest messages: strings at tags 1 to 3, a FileExportType enum at
 * tag 4 and a string-to-string map at tag 5. The adapter is fixed to length-delimited encoding. It
 * builds its map adapter once in the constructor, and decode, encode and encodedSize all share it.
 * decode fills a FileDownloadRequestBuilder until the message ends. encode and encodedSize must
 * cover the same fields so that the computed size matches the written bytes.
 */
package app.proto.codec;

import axon.proto.FileDownloadRequest;
import axon.proto.FileExportType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class FileDownloadRequestAdapter extends ProtoAdapter {
    /**
     * Encodes each map entry as its own tag-5 field, holding a nested message with a string key
     * and a string value.
     */
    public final ProtoAdapter stringMapAdapter;

    public FileDownloadRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FileDownloadRequest.class);
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        this.stringMapAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FileDownloadRequestBuilder fileDownloadRequestBuilder = new FileDownloadRequestBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return fileDownloadRequestBuilder.build();
            }
            // Tags are tested from 1 outward. Anything outside 1 to 5 falls through to the
            // innermost branch and is kept as an unknown field, using the encoding peeked from the
            // wire.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 5) {
                                FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                                fileDownloadRequestBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                            } else {
                                // Each tag-5 field carries one entry, so putAll gathers entries
                                // across occurrences. A key seen twice keeps its later value.
                                fileDownloadRequestBuilder.extraParams.putAll((Map) this.stringMapAdapter.decode(reader));
                            }
                        } else {
                            try {
                                fileDownloadRequestBuilder.exportType = FileExportType.ADAPTER.decode(reader);
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Unrecognised enum values are kept as unknown varint fields.
                                fileDownloadRequestBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            }
                        }
                    } else {
                        fileDownloadRequestBuilder.savePath = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    fileDownloadRequestBuilder.fileName = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                fileDownloadRequestBuilder.driveToken = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FileDownloadRequest fileDownloadRequest = (FileDownloadRequest) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, fileDownloadRequest.drive_token);
        String str = fileDownloadRequest.drive_version;
        // drive_version is written only when it is set. The other fields go through encodeWithTag,
        // which writes nothing for a null value.
        if (str != null) {
            protoAdapter.encodeWithTag(writer, 2, str);
        }
        protoAdapter.encodeWithTag(writer, 3, fileDownloadRequest.save_path);
        FileExportType.ADAPTER.encodeWithTag(writer, 4, fileDownloadRequest.export_type);
        this.stringMapAdapter.encodeWithTag(writer, 5, fileDownloadRequest.export_extra_params);
        writer.writeBytes(fileDownloadRequest.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FileDownloadRequest fileDownloadRequest = (FileDownloadRequest) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        int iEncodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, fileDownloadRequest.drive_token);
        String str = fileDownloadRequest.drive_version;
        // Adds the same terms encode writes, including the tag-2 term only when drive_version is
        // non-null, so a length prefix computed here matches the bytes encode emits.
        return this.stringMapAdapter.encodedSizeWithTag(5, fileDownloadRequest.export_extra_params) + FileExportType.ADAPTER.encodedSizeWithTag(4, fileDownloadRequest.export_type) + protoAdapter.encodedSizeWithTag(3, fileDownloadRequest.save_path) + iEncodedSizeWithTag + (str != null ? protoAdapter.encodedSizeWithTag(2, str) : 0) + fileDownloadRequest.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped; the string values, the enum and the map are copied
          // through.
          FileDownloadRequestBuilder builder = ((FileDownloadRequest) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
