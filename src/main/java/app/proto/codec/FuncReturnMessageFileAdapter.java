/*
 * Converts FuncReturnMessageFile messages to and from protobuf wire bytes for Wire. decode puts a
 * tag-1 AxonMessageFile and tag-255 context bytes into a FuncReturnMessageFileBuilder, keeps other
 * tags as unknown fields, and rejects a message whose file never arrived. encode writes the file,
 * the context only when non-null, then the unknown bytes. encodedSize counts the same pieces, and
 * redact clears unknown fields only.
 */
package app.proto.codec;

import axon.proto.AxonMessageFile;
import axon.proto.FuncReturnMessageFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnMessageFileAdapter extends ProtoAdapter {
    public FuncReturnMessageFileAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FuncReturnMessageFileBuilder builder = new FuncReturnMessageFileBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            if(tag != 1) {
                if(tag != 0xFF) {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                builder.ctx = ProtoAdapter.BYTES.decode(reader);
                continue;
            }

            // Decoding the file delegates to AxonMessageFile's adapter for the nested message; a
            // second tag 1 replaces the first file.
            builder.file = AxonMessageFile.ADAPTER.decode(reader);
        }

        reader.endMessage(token);
        if(builder.file == null) {
            // The missing field is reported as "ret", its name on the message.
            throw Internal.missingRequiredFields(builder.file, "ret");
        }

        return new FuncReturnMessageFile(builder.file, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnMessageFile result = (FuncReturnMessageFile)value;
        AxonMessageFile.ADAPTER.encodeWithTag(writer, 1, result.ret);
        if(result._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, result._molten_ctx);
        }

        // Unknown bytes go last, after any context, so their order may differ from the input.
        writer.writeBytes(result.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnMessageFile result = (FuncReturnMessageFile)value;
        // Example: a file whose body is 50 bytes costs 1 key, 1 length and 50 body bytes, 52
        // before the context and unknowns.
        return AxonMessageFile.ADAPTER.encodedSizeWithTag(1, result.ret) + (result._molten_ctx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, result._molten_ctx)) + result.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnMessageFileBuilder builder = ((FuncReturnMessageFile) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
