/*
 * Converts AxonFormData messages to and from protobuf wire bytes through Wire's ProtoAdapter
 * hooks. decode reads tags 1 to 4 into an AxonFormDataBuilder and keeps any other tag as an
 * unknown field. encode writes the same four tags in order, then the saved unknown bytes.
 * encodedSize must sum exactly what encode writes, and redact returns a copy without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.AxonFormData;
import axon.proto.AxonFormField;
import axon.proto.FormStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonFormDataAdapter extends ProtoAdapter {
    public AxonFormDataAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        AxonFormDataBuilder builder = new AxonFormDataBuilder();
        // The token from beginMessage goes back to endMessage after nextTag returns -1, which
        // marks the end of this message's bytes.
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            switch(tag) {
                case 1: {
                    builder.formId = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 2: {
                    builder.formType = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 3: {
                    // Each tag-3 record appends one decoded AxonFormField, so three such records
                    // give a three-item list in wire order.
                    builder.items.add(((AxonFormField)AxonFormField.ADAPTER.decode(reader)));
                    continue;
                }
                case 4: {
                    try {
                        builder.status = FormStatus.ADAPTER.decode(reader);
                    }
                    catch(EnumConstantNotFoundException e) {
                        // unknown enum values are kept as raw varints
                        builder.addUnknownField(tag, FieldEncoding.VARINT, ((long)e.value));
                    }

                    continue;
                }
                default: {
                    fieldEncoding = reader.peekFieldEncoding();
                    // Other tags are read raw in their own wire encoding so encode can write them
                    // back after the known fields.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        AxonFormData data = (AxonFormData)value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, data.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, data.form_type);
        AxonFormField.ADAPTER.asRepeated().encodeWithTag(writer, 3, data.fields);
        FormStatus.ADAPTER.encodeWithTag(writer, 4, data.status);
        writer.writeBytes(data.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        AxonFormData data = (AxonFormData)value;
        // Example: an id of "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, data.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, data.form_type) + AxonFormField.ADAPTER.asRepeated().encodedSizeWithTag(3, data.fields) + FormStatus.ADAPTER.encodedSizeWithTag(4, data.status) + data.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          AxonFormDataBuilder builder = ((AxonFormData) value).newBuilder();
          // Only unknown fields are dropped; the known fields from newBuilder are kept as they
          // are.
          builder.clearUnknownFields();
          return builder.build();
    }
}
