/*
 * Converts FilePathParams messages to and from the protobuf wire format: file path on tag 1,
 * session type enum on tag 2, callback message on tag 3 and optional context bytes on tag 255.
 * encodedSize must count exactly the bytes encode writes, so both skip tag 255 when the context is
 * null and both add the stored unknown fields. decode gathers fields into a FilePathBuilder and
 * builds once the reader reports the end of the message, while redact rebuilds a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.FilePathParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FilePathParamsAdapter extends ProtoAdapter<FilePathParams> {
    public FilePathParamsAdapter(FieldEncoding fieldEncoding, Class<FilePathParams> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(FilePathParams params) {
        // The terms are summed in a different order than encode writes them, which does not change
        // the total.
        int encodedSizeWithTag = AsrSessionType.ADAPTER.encodedSizeWithTag(2, params.session_type) + ProtoAdapter.STRING.encodedSizeWithTag(1, params.file_path) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
        ByteString byteString = params._molten_ctx;
        // Tag 255 needs a two-byte key, so a four-byte context adds 2 key bytes + 1 length byte +
        // 4 = 7 bytes.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, FilePathParams params) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.file_path);
        AsrSessionType.ADAPTER.encodeWithTag(protoWriter, 2, params.session_type);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, params.callback);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override
    public FilePathParams decode(ProtoReader protoReader) throws IOException {
        FilePathBuilder filePathBuilder = new FilePathBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 marks the end of this message; endMessage closes the span opened by
            // beginMessage before the builder assembles the result.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return filePathBuilder.build();
            } else if (nextTag == 1) {
                filePathBuilder.filePath = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                if (nextTag != 3) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1, 2, 3 and 255 are kept as unknown fields with their
                        // wire encoding so encode can write them back.
                        filePathBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        filePathBuilder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    filePathBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                try {
                    filePathBuilder.sessionType = (AsrSessionType) AsrSessionType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number with no matching constant is stored as an unknown varint
                    // field instead of failing, so it still reaches the output when the message is
                    // re-encoded.
                    filePathBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                }
            }
        }
    }

    @Override
    public FilePathParams redact(FilePathParams value) {
          FilePathBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
