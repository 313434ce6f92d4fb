/*
 * Encodes and decodes AxonFormFieldOption messages. Tag 1 holds a required string label, tag 2 an
 * optional string description and tag 3 an optional nested PaletteMetadata message. decode gathers
 * fields into an AxonFormFieldOptionBuilder and builds the option directly once the message ends,
 * failing if no label arrived. encode writes the optional fields only when set, and encodedSize
 * uses the same null checks.
 */
package app.proto.codec;

import axon.proto.AxonFormFieldOption;
import axon.proto.PaletteMetadata;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FormFieldOptionAdapter extends ProtoAdapter<AxonFormFieldOption> {
    public FormFieldOptionAdapter(FieldEncoding fieldEncoding, Class<AxonFormFieldOption> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AxonFormFieldOption decode(ProtoReader reader) throws IOException {
        AxonFormFieldOptionBuilder builder = new AxonFormFieldOptionBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    builder.label = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 2) {
                    builder.desc = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                } else {
                    builder.paletteMetadata = PaletteMetadata.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // A message without tag 1 leaves label null and reaches the throw below, even if
                // desc and metadata were present.
                if (builder.label != null) {
                    // desc and paletteMetadata may still be null at this point.
                    return new AxonFormFieldOption(builder.label, builder.desc, builder.paletteMetadata, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.label, "label");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, AxonFormFieldOption value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
        // Only label is written unconditionally. desc and metadata are skipped when null and then
        // add no bytes.
        if (value.desc != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc);
        }
        if (value.metadata != null) {
            PaletteMetadata.ADAPTER.encodeWithTag(writer, 3, value.metadata);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AxonFormFieldOption value) {
        // Each optional term is zero when its field is null, mirroring the checks in encode.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label) + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc) : 0) + (value.metadata != null ? PaletteMetadata.ADAPTER.encodedSizeWithTag(3, value.metadata) : 0) + value.unknownFields().size();
    }

    @Override
    public AxonFormFieldOption redact(AxonFormFieldOption value) {
          AxonFormFieldOptionBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
