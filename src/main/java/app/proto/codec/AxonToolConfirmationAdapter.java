/*
 * Converts AxonToolConfirmation messages to and from protobuf bytes with Wire: a tool name string
 * at tag 1 and a ToolConfirmationStatus enum at tag 2. decode fills a ToolConfirmationBuilder
 * until the reader reports the end. encode writes both tags and then the unknown bytes, and
 * encodedSize sums the same parts.
 */
package app.proto.codec;

import axon.proto.AxonToolConfirmation;
import axon.proto.ToolConfirmationStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonToolConfirmationAdapter extends ProtoAdapter {
    public AxonToolConfirmationAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ToolConfirmationBuilder builder = new ToolConfirmationBuilder();
        // The token must be passed back to endMessage after nextTag returns -1, which closes this
        // message.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            // Tags other than 1 and 2 are read raw and kept as unknown fields.
            if (tag != 1) {
                if (tag != 2) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A status number missing from ToolConfirmationStatus throws
                    // EnumConstantNotFoundException. The catch stores that number as an unknown
                    // varint at tag 2 so it is written back out rather than lost, and
                    // builder.status keeps its previous value.
                    try {
                        builder.status = ToolConfirmationStatus.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                    }
                }
            } else {
                builder.toolName = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        AxonToolConfirmation confirmation = (AxonToolConfirmation) o;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, confirmation.tool_name);
        ToolConfirmationStatus.ADAPTER.encodeWithTag(writer, 2, confirmation.status);
        // Unknown bytes come after tag 2, including any unrecognized status that decode kept.
        writer.writeBytes(confirmation.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        AxonToolConfirmation confirmation = (AxonToolConfirmation) o;
        int toolNameSize = ProtoAdapter.STRING.encodedSizeWithTag(1, confirmation.tool_name);
        // The sum must match the three parts encode writes; for example, a tool_name of "run"
        // costs 1 + 1 + 3 = 5 bytes.
        return ToolConfirmationStatus.ADAPTER.encodedSizeWithTag(2, confirmation.status) + toolNameSize + confirmation.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped, which also drops an unrecognized status number.
          ToolConfirmationBuilder builder = ((AxonToolConfirmation) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
