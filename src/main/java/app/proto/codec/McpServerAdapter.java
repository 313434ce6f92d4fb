/*
 * Serializes McpServer to protobuf and back, covering scalar strings, three enums, a repeated
 * string list and two string maps. Two map adapters built in the constructor are shared by
 * encodedSize, encode and decode, so map entries are sized, written and read one way. decode adds
 * repeated and map records into the builder's list and maps, and keeps unknown enum numbers as
 * unknown fields. redact strips only unknown fields.
 */
package app.proto.codec;

import axon.proto.McpAuthType;
import axon.proto.McpServer;
import axon.proto.McpServerSource;
import axon.proto.McpTransportType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class McpServerAdapter extends ProtoAdapter<McpServer> {
  /**
   * Map adapter for tag 7. Each entry travels as a nested message with a string key and a string
   * value.
   */
  public final ProtoAdapter<Map<String, String>> envAdapter;

  /**
   * Map adapter for tag 8. It has the same string-to-string shape as envAdapter but is a separate
   * instance.
   */
  public final ProtoAdapter<Map<String, String>> headersAdapter;

  public McpServerAdapter() {
    // Unlike the other adapters in this package, this constructor fixes the encoding and class
    // itself instead of taking them as parameters.
    super(FieldEncoding.LENGTH_DELIMITED, McpServer.class);
    envAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    headersAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
  }

  @Override
  public int encodedSize(McpServer value) {
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url);
    size += value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc) : 0;
    size += McpTransportType.ADAPTER.encodedSizeWithTag(4, value.transport_type);
    size += value.command != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.command) : 0;
    // asRepeated counts one tag-6 record per element, so an empty args list contributes 0 bytes.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.args);
    // A map is sized as one length-delimited tag-7 record per entry. For env {"A":"b"} the entry
    // body is 3 + 3 = 6, and adding one key byte and one length byte gives 8.
    size += envAdapter.encodedSizeWithTag(7, value.env);
    size += headersAdapter.encodedSizeWithTag(8, value.headers);
    size += McpServerSource.ADAPTER.encodedSizeWithTag(9, value.source);
    // auth_type is the only enum behind a null test, and encode applies the same test.
    size += value.auth_type != null ? McpAuthType.ADAPTER.encodedSizeWithTag(10, value.auth_type) : 0;
    size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.enabled);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, McpServer value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
    if(value.desc != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc);
    }
    McpTransportType.ADAPTER.encodeWithTag(writer, 4, value.transport_type);
    if(value.command != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.command);
    }
    // Each element is written as its own tag-6 record, in list order.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.args);
    envAdapter.encodeWithTag(writer, 7, value.env);
    headersAdapter.encodeWithTag(writer, 8, value.headers);
    McpServerSource.ADAPTER.encodeWithTag(writer, 9, value.source);
    if(value.auth_type != null) {
      McpAuthType.ADAPTER.encodeWithTag(writer, 10, value.auth_type);
    }
    ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.enabled);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public McpServer decode(ProtoReader reader) throws IOException {
    McpServerBuilder builder = new McpServerBuilder();
    long token = reader.beginMessage();
    // Tags may come in any order. Scalar cases overwrite on repeat, while args, env and headers
    // accumulate.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.name = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.url = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          builder.description = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          // Unknown enum numbers for the transport, source and auth type fields are caught and
          // kept as VARINT unknown fields rather than failing the decode.
          try {
            builder.transportType = McpTransportType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 5:
          builder.command = ProtoAdapter.STRING.decode(reader);
          break;
        case 6:
          // Each tag-6 record carries one string, so args grows by one per occurrence and keeps
          // the order on the wire.
          builder.args.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 7:
          // Each tag-7 record decodes to a one-entry map that putAll merges in. A key seen twice
          // keeps the later value.
          builder.env.putAll(envAdapter.decode(reader));
          break;
        case 8:
          builder.headers.putAll(headersAdapter.decode(reader));
          break;
        case 9:
          try {
            builder.source = McpServerSource.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 10:
          try {
            builder.authType = McpAuthType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 11:
          builder.enabled = ProtoAdapter.BOOL.decode(reader);
          break;
        default: {
          // Tags other than 1 to 11 are decoded raw by their wire encoding and kept, so encode
          // writes them back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // build() runs after endMessage, so the value includes every accumulated list entry and map
    // entry.
    return builder.build();
  }

  @Override
  public McpServer redact(McpServer value) {
    McpServerBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
