/*
 * Converts TemplateListKeyErrorParams values to and from the protobuf wire format for Wire. decode
 * reads the key through TemplateListKey's own adapter, and reads the error string and the tag 255
 * bytes into a FuncParamsKeyBuilder. It keeps other tags as unknown fields and hands the result to
 * builder.build(). encode writes tags 1, 2 and 255 in that order, then the unknown fields.
 * encodedSize sums the same parts so that Wire's length prefixes for this message stay correct.
 */
package app.proto.codec;

import axon.proto.TemplateListKeyErrorParams;
import axon.proto.TemplateListKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes TemplateListKeyErrorParams: key at tag 1, error string at tag 2 and bytes at
 * tag 255. Unlike the other params adapters here, this one checks no field as required.
 */
public final class TemplateKeyErrorAdapter extends ProtoAdapter {
    public TemplateKeyErrorAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsKeyBuilder builder = new FuncParamsKeyBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            switch(tag) {
                case 1: {
                    // This case catches no EnumConstantNotFoundException, so anything
                    // TemplateListKey.ADAPTER throws passes straight out of decode.
                    builder.key = TemplateListKey.ADAPTER.decode(reader);
                    break;
                }
                case 2: {
                    builder.error = ProtoAdapter.STRING.decode(reader);
                    break;
                }
                case 255: {
                    builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                    break;
                }
                default: {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TemplateListKeyErrorParams params = (TemplateListKeyErrorParams)value;
        TemplateListKey.ADAPTER.encodeWithTag(writer, 1, params.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, params.error);
        // Null tag-255 bytes are skipped, so a value decoded without tag 255 re-encodes without
        // it.
        ByteString context = params._molten_ctx;
        if(context != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TemplateListKeyErrorParams params = (TemplateListKeyErrorParams)value;
        int size = TemplateListKey.ADAPTER.encodedSizeWithTag(1, params.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, params.error);
        ByteString context = params._molten_ctx;
        // A null context adds nothing. A 3-byte value adds 2 + 1 + 3 = 6 bytes.
        int contextSize = context == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        return contextSize + size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Drops only the unknown fields. The key, the error and the tag 255 bytes remain.
          FuncParamsKeyBuilder builder = ((TemplateListKeyErrorParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
