/*
 * Converts FuncParamsX4a51fc87960dff86 values to and from the protobuf wire format for Wire.
 * decode reads the nested UrlMetadata at tag 1 through its own adapter and collects tag 255 and
 * any unrecognised tags in a FuncParamsUrlMetadataBuilder. It then refuses input that lacks tag 1
 * before calling the constructor. encode and encodedSize cover tag 1, tag 255 when non-null, and
 * the unknown fields in the same order, so the computed size matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4a51fc87960dff86;
import axon.proto.UrlMetadata;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Reads and writes FuncParamsX4a51fc87960dff86: required metadata at tag 1 and optional bytes at tag
 * 255.
 */
public final class UrlMetadataParamsAdapter extends ProtoAdapter {
    public UrlMetadataParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FuncParamsUrlMetadataBuilder builder = new FuncParamsUrlMetadataBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }
            switch(tag) {
                case 1: {
                    // The nested message arrives as a length-delimited field. A second tag-1
                    // occurrence replaces the first rather than being merged with it.
                    builder.metadata = UrlMetadata.ADAPTER.decode(reader);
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
        // Runs after endMessage, so the whole input is consumed first. An empty message fails
        // here.
        if(builder.metadata == null) {
            throw Internal.missingRequiredFields(builder.metadata, "metadata");
        }
        return new FuncParamsX4a51fc87960dff86(builder.metadata, builder.extraBytes, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX4a51fc87960dff86 params = (FuncParamsX4a51fc87960dff86)value;
        UrlMetadata.ADAPTER.encodeWithTag(writer, 1, params.metadata);
        ByteString context = params._molten_ctx;
        if(context != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, context);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX4a51fc87960dff86 params = (FuncParamsX4a51fc87960dff86)value;
        // The nested size includes its own length prefix. For example, metadata whose body is 40
        // bytes costs 42: 1 key byte, 1 length byte and 40 bytes.
        int size = UrlMetadata.ADAPTER.encodedSizeWithTag(1, params.metadata);
        ByteString context = params._molten_ctx;
        int contextSize = context == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(255, context);
        return contextSize + size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are cleared. The nested metadata is kept as it is and is not
          // passed through UrlMetadata's own redact.
          FuncParamsUrlMetadataBuilder builder = ((FuncParamsX4a51fc87960dff86) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
