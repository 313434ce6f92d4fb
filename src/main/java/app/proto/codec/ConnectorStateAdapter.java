/*
 * Converts ConnectorState messages to and from protobuf wire bytes, with the connector type enum
 * on tag 1 and the enabled flag on tag 2. decode fills a ConnectorStateBuilder tag by tag until
 * the reader reports the message end. encode writes both tags and then any kept unknown bytes, and
 * encodedSize totals the same terms. redact returns a copy without the unknown fields.
 */
package app.proto.codec;

import axon.proto.ConnectorState;
import axon.proto.ConnectorType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConnectorStateAdapter extends ProtoAdapter<ConnectorState> {
    public ConnectorStateAdapter(FieldEncoding fieldEncoding, Class<ConnectorState> type) {
        super(fieldEncoding, type);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public ConnectorState decode(ProtoReader reader) throws IOException {
        ConnectorStateBuilder builder = new ConnectorStateBuilder();
        long token = reader.beginMessage();
        while (true) {
            // -1 means no fields are left in this message. Any other value is a field number, and
            // a number seen twice overwrites the earlier builder value.
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            builder.enabled = ProtoAdapter.BOOL.decode(reader);
                            break;
                        default:
                            // Unknown tags are read with the raw adapter for their wire type, so
                            // their bytes are consumed and kept for encode to write back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(nextTag, fieldEncoding, value);
                            break;
                    }
                } else {
                    try {
                        builder.connectorType = ConnectorType.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unrecognised enum values are kept as unknown varint fields.
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                    }
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, ConnectorState value) throws IOException {
        ConnectorType.ADAPTER.encodeWithTag(writer, 1, value.connector_type);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled);
        // Unknown fields, including enum values with no matching constant, come after the known
        // ones, so their original position in the stream is lost.
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(ConnectorState value) {
        // Must add up exactly the fields encode writes, or an enclosing length-delimited message
        // would be framed wrongly.
        return ConnectorType.ADAPTER.encodedSizeWithTag(1, value.connector_type) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled) + value.unknownFields().size();
    }

    @Override
    public ConnectorState redact(ConnectorState value) {
          ConnectorStateBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
