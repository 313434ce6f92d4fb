/*
 * Converts a template parameter message to and from protobuf bytes. The message has an enum
 * sub-type (tag 1), an int32 (tag 2), a boolean (tag 3) and optional context bytes (tag 255).
 * decode fills a builder and turns enum numbers it doesn't recognise into unknown fields instead
 * of failing. encode writes the boolean unconditionally and the other known fields only when they
 * are non-null, then appends the unknown bytes. encodedSize repeats the same checks, so its total
 * matches what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX55add6f630e96755;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Adapter for FuncParamsX55add6f630e96755. Decode fills builder.priority from tag 2 while encode writes
 * category as tag 2; the tag links them.
 */
public final class TemplateParamsAdapter3 extends ProtoAdapter {
    public TemplateParamsAdapter3(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        final TemplateParamsBuilder2 builder = new TemplateParamsBuilder2();
        final long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // A failed enum lookup is caught here so that one unknown sub-type number
                    // doesn't abort the whole decode.
                    try {
                        builder.subType = TemplateSubType.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        // Unrecognized enum values are kept as unknown fields
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                case 2:
                    // Tag 2 is read as a plain int32 varint. If the tag repeats, the last value
                    // wins.
                    builder.priority = INT32.decode(reader);
                    break;
                case 3:
                    builder.isGlobal = BOOL.decode(reader);
                    break;
                // Tag 255 keeps its raw bytes exactly as received.
                case 255:
                    builder.moltenCtx = BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                    break;
            }
        }
        reader.endMessage(token);
        // An enum value kept as an unknown field under tag 1 leaves subType unset on the built
        // message.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX55add6f630e96755 params = (FuncParamsX55add6f630e96755) value;
        // When subType is unset, nothing is written under tag 1 here, but a retained unknown tag-1
        // value is still emitted by writeBytes after the known fields.
        if (params.sub_type != null) {
            TemplateSubType.ADAPTER.encodeWithTag(writer, 1, params.sub_type);
        }
        if (params.category != null) {
            INT32.encodeWithTag(writer, 2, params.category);
        }
        // The boolean is the only known field handed to its adapter without a null check.
        BOOL.encodeWithTag(writer, 3, params.is_global);
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields, including any retained enum numbers, are written last at their raw byte
        // length.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        FuncParamsX55add6f630e96755 params = (FuncParamsX55add6f630e96755) value;
        int size = 0;
        if (params.sub_type != null) {
            size += TemplateSubType.ADAPTER.encodedSizeWithTag(1, params.sub_type);
        }
        if (params.category != null) {
            size += INT32.encodedSizeWithTag(2, params.category);
        }
        // The boolean adds 1 key byte plus 1 value byte, so 2 bytes whenever it is written.
        size += BOOL.encodedSizeWithTag(3, params.is_global);
        if (params._molten_ctx != null) {
            size += BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          TemplateParamsBuilder2 builder = ((FuncParamsX55add6f630e96755) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
