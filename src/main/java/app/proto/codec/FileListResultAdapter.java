/*
 * Converts FileListResult messages to and from protobuf wire bytes for Wire. decode gathers
 * repeated tag-1 AxonMessageFile entries and the tag-2 is_closed flag, keeps other tags as unknown
 * fields, and rejects a message without is_closed. encode writes the files, the flag, then the
 * unknown bytes. encodedSize follows the same tags, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.AxonMessageFile;
import axon.proto.FileListResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FileListResultAdapter extends ProtoAdapter {
    public FileListResultAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FileListResultBuilder builder = new FileListResultBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            switch(tag) {
                case 1: {
                    // Each tag-1 record adds one file in wire order; zero records leave the list
                    // empty, which decode accepts.
                    builder.files.add(((AxonMessageFile)AxonMessageFile.ADAPTER.decode(reader)));
                    continue;
                }
                case 2: {
                    builder.is_closed = ProtoAdapter.BOOL.decode(reader);
                    continue;
                }
                default: {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        reader.endMessage(token);
        // Checked after endMessage so the whole message is consumed first; missingRequiredFields
        // builds the exception that is thrown when is_closed never appeared.
        if(builder.is_closed == null) {
            throw Internal.missingRequiredFields(builder.is_closed, "is_closed");
        }

        // The result is built from the builder's fields directly rather than through its build
        // method.
        return new FileListResult(builder.files, builder.is_closed, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FileListResult fileListResult = (FileListResult)value;
        AxonMessageFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, fileListResult.files);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, fileListResult.is_closed);
        writer.writeBytes(fileListResult.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FileListResult fileListResult = (FileListResult)value;
        // Example: each file contributes a key byte, a length varint and its body; is_closed adds
        // 2 bytes, a key and a 1-byte bool.
        return AxonMessageFile.ADAPTER.asRepeated().encodedSizeWithTag(1, fileListResult.files) + ProtoAdapter.BOOL.encodedSizeWithTag(2, fileListResult.is_closed) + fileListResult.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FileListResultBuilder builder = ((FileListResult) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
