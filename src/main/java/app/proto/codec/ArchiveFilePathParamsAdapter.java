/*
 * Converts FuncParamsXac3ffad7c526c059 to and from protobuf bytes through the Wire runtime. decode
 * walks the tags of one message, fills an ArchiveParamsBuilder and requires archive_file_path
 * before creating the message. encode and encodedSize write and measure the same layout: field 1
 * as a string, field 255 as optional bytes, then any preserved unknown fields. redact returns a
 * copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXac3ffad7c526c059;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ArchiveFilePathParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ArchiveParamsBuilder builder = new ArchiveParamsBuilder();
        // beginMessage returns a token that endMessage needs later to close this message and
        // return the reader to the enclosing data.
        long beginMessage = reader.beginMessage();
        while (true) {
            // nextTag yields -1 once the message is exhausted; tags may arrive in any order, and a
            // repeated tag overwrites the earlier value.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        // Unrecognised tags are decoded raw using their wire encoding and kept on
                        // the builder, so a re-encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    builder.archiveFilePath = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                String str = builder.archiveFilePath;
                // The check runs only after the whole message is read, because field 1 may appear
                // anywhere in it; if it never arrived, the exception names archive_file_path.
                if (str != null) {
                    return new FuncParamsXac3ffad7c526c059(builder.archiveFilePath, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "archive_file_path");
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsXac3ffad7c526c059 archiveFilePathParams = (FuncParamsXac3ffad7c526c059) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, archiveFilePathParams.archive_file_path);
        ByteString byteString = archiveFilePathParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(archiveFilePathParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXac3ffad7c526c059 archiveFilePathParams = (FuncParamsXac3ffad7c526c059) obj;
        // Size example: a 3-character ASCII path costs 1 key byte (tag 1, length-delimited), 1
        // length byte and 3 data bytes, 5 in all; a 3-byte context at tag 255 adds 6, since its
        // key needs 2 varint bytes.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, archiveFilePathParams.archive_file_path);
        ByteString byteString = archiveFilePathParams._molten_ctx;
        return archiveFilePathParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public ArchiveFilePathParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ArchiveParamsBuilder builder = ((FuncParamsXac3ffad7c526c059) value).newBuilder();
          // Only unknown fields are dropped; the path and context are carried over.
          builder.clearUnknownFields();
          return builder.build();
    }
}
