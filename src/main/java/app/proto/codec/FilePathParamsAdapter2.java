/*
 * Converts FuncParamsFilePathPage messages to and from protobuf bytes. decode fills a
 * FilePathPageParamsBuilder from field 1 (file_path string), field 2 (page_token string), field 3
 * (callback, a nested MoltenFfiInstanceMsg) and field 255 (_molten_ctx bytes). Other tags are kept
 * as unknown fields. decode checks no required field itself and leaves that to the builder's
 * build. encode writes the fields in ascending tag order, and encodedSize adds up the same fields
 * under the same null check, so the two agree.
 */
package app.proto.codec;

import axon.proto.FuncParamsFilePathPage;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FilePathParamsAdapter2 extends ProtoAdapter {
    public FilePathParamsAdapter2(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FilePathPageParamsBuilder builder = new FilePathPageParamsBuilder();
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                // The builder decides whether the collected fields form a valid message; this loop
                // only gathers them, and a repeated tag overwrites the earlier value.
                return builder.build();
            } else if (tag == 1) {
                builder.filePath = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.pageToken = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
                // The callback is a length-delimited nested message, and its own adapter reads its
                // inner fields within that length.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                // The wire type picks the raw adapter that consumes this field, so unknown data is
                // kept rather than skipped.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsFilePathPage params = (FuncParamsFilePathPage) value;
        // One STRING adapter serves both string fields, tags 1 and 2.
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, params.file_path);
        protoAdapter.encodeWithTag(writer, 2, params.page_token);
        // Its size is taken from the same adapter in encodedSize, which keeps the written length
        // and the computed length in step.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, params.callback);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsFilePathPage params = (FuncParamsFilePathPage) value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: file_path "a/b" takes 5 bytes, 1 tag byte + 1 length byte + 3 UTF-8 bytes.
        int encodedStringMessageSizeWithTag = protoAdapter.encodedSizeWithTag(1, params.file_path);
        int encodedStringMessageSizeWithTag2 = protoAdapter.encodedSizeWithTag(2, params.page_token);
        int encodedMessageLengthWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
        int size = encodedStringMessageSizeWithTag + encodedStringMessageSizeWithTag2 + encodedMessageLengthWithTag;
        if (params._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        // Unknown fields are written back as raw bytes, so their share of the size is simply their
        // byte count.
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FilePathPageParamsBuilder builder = ((FuncParamsFilePathPage) value).newBuilder();
          // Only the unknown fields are removed; the path, token, callback and context stay as
          // they were.
          builder.clearUnknownFields();
          return builder.build();
    }
}
