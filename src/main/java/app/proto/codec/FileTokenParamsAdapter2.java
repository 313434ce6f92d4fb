/*
 * Encodes and decodes FuncParamsX286c3bba203f9123, which holds a required string at tag 1, an
 * optional string at tag 2 and optional context bytes at tag 255. decode accumulates the fields on
 * a FuncParamsFileTokenBuilder and checks that file_token was present before building. encode
 * writes the fields in tag order and appends unknown fields. encodedSize repeats that same choice
 * of fields so the two stay in step. redact copies the value minus unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX286c3bba203f9123;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FileTokenParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsFileTokenBuilder builder = new FuncParamsFileTokenBuilder();
        // Reading is bracketed by beginMessage and endMessage(token). Fields may appear in any
        // order, and a repeated tag keeps the last value read.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // The nested inequality chain dispatches on tags 1, 2 and 255. Everything else
                // falls through to the innermost branch as an unknown field.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Unknown tags are decoded raw by their wire type and retained, so
                            // re-encoding keeps them.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        }
                    } else {
                        // Tag 2 lands in the builder's ownerToken. On the way out, encode reads
                        // the same tag from space_id.
                        builder.ownerToken = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.fileToken = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(token);
                String fileToken = builder.fileToken;
                // file_token is mandatory: without tag 1 the decode fails with the
                // Internal.missingRequiredFields error naming file_token.
                if (fileToken == null) {
                    throw Internal.missingRequiredFields(fileToken, "file_token");
                }
                return new FuncParamsX286c3bba203f9123(builder.fileToken, builder.ownerToken, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX286c3bba203f9123 fileTokenParams = (FuncParamsX286c3bba203f9123) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, fileTokenParams.file_token);
        String str = fileTokenParams.space_id;
        // The second string is emitted only when non-null. An absent value therefore adds nothing,
        // while an empty string still costs its key and a zero length byte.
        if (str != null) {
            protoAdapter.encodeWithTag(protoWriter, 2, str);
        }
        ByteString byteString = fileTokenParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(fileTokenParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX286c3bba203f9123 fileTokenParams = (FuncParamsX286c3bba203f9123) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Worked example: file_token "abc" costs a 1-byte key, a 1-byte length and 3 bytes of
        // text, so 5 bytes. An optional tag 2 string of 4 characters adds 6 more.
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, fileTokenParams.file_token) + 0;
        String str = fileTokenParams.space_id;
        if (str != null) {
            encodedSizeWithTag += protoAdapter.encodedSizeWithTag(2, str);
        }
        ByteString byteString = fileTokenParams._molten_ctx;
        // The context bytes and unknown bytes are added last, matching encode so that a nested
        // length prefix equals the bytes actually written.
        return fileTokenParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) + encodedSizeWithTag : encodedSizeWithTag);
    }

    public FileTokenParamsAdapter2(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncParamsFileTokenBuilder builder = ((FuncParamsX286c3bba203f9123) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
