/*
 * Encodes and decodes a list of connector messages under repeated tag 1 with Wire, handing each
 * element to the connector type's adapter. decode appends every tag-1 occurrence to the builder's
 * list in arrival order. encode and encodedSize use the repeated form of the same adapter, so
 * sizes and bytes agree.
 */
package app.proto.codec;

import axon.proto.McpConnector;
import axon.proto.McpConnectorListResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class McpConnectorListResponseAdapter extends ProtoAdapter<McpConnectorListResponse> {
  public McpConnectorListResponseAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(McpConnectorListResponse value) {
    // The repeated adapter counts one tagged, length-prefixed entry per element; an empty list
    // contributes 0 bytes.
    return McpConnector.ADAPTER.asRepeated().encodedSizeWithTag(1, value.connectors) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, McpConnectorListResponse value) throws IOException {
    McpConnector.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, value.connectors);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public McpConnectorListResponse decode(ProtoReader protoReader) throws IOException {
    McpConnectorListResponseBuilder builder = new McpConnectorListResponseBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return new McpConnectorListResponse(builder.connectors, builder.buildUnknownFields());
      }
      if (tag != 1) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        // Other tags are read by wire type and preserved for re-encoding.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        // Elements are appended, not replaced, so three tag-1 entries give a three-item list in
        // wire order.
        builder.connectors.add(McpConnector.ADAPTER.decode(protoReader));
      }
    }
  }

  @Override
  public McpConnectorListResponse redact(McpConnectorListResponse value) {
    McpConnectorListResponseBuilder builder = value.newBuilder();
    // Connector entries are kept as they are; only this message's own unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
