/*
 * Converts McpConnector messages to and from protobuf bytes using Wire. decode reads sixteen tags
 * into a McpConnectorBuilder and hands the three enum tags to their enum adapters. Anything it
 * cannot map is kept as unknown fields. encode writes tags 1 to 16 in order, with tags 14 and 16
 * only when set, and then appends the unknown bytes. encodedSize mirrors encode term by term, and
 * redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.McpAuthType;
import axon.proto.McpConnector;
import axon.proto.McpServerSource;
import axon.proto.McpServerStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class McpConnectorAdapter extends ProtoAdapter<McpConnector> {
  public McpConnectorAdapter(FieldEncoding fieldEncoding, Class<McpConnector> type) {
    super(fieldEncoding, type);
  }

  @Override
  public McpConnector decode(ProtoReader reader) throws IOException {
        McpConnectorBuilder builder = new McpConnectorBuilder();
    // The token pairs with endMessage once nextTag returns -1; the loop between them consumes
    // exactly this message's fields.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1: builder.id  = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.name  = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.desc  = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.author  = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.website  = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.privacyPolicy  = ProtoAdapter.STRING.decode(reader); break;
        case 7: builder.iconBgColor  = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.iconText  = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.url  = ProtoAdapter.STRING.decode(reader); break;
        case 10: builder.enabled  = ProtoAdapter.BOOL.decode(reader); break;
        // An enum number with no matching constant is not an error here. It is stored as an
        // unknown varint under the same tag, so a status of 42 unknown to McpServerStatus is still
        // written again at the end of encode, while builder.status is left unchanged.
        case 11: 
            try {
              builder.status = McpServerStatus.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
        case 12: builder.installed  = ProtoAdapter.BOOL.decode(reader); break;
        // This is the same fallback as tag 11, applied to McpServerSource.
        case 13: 
            try {
              builder.source = McpServerSource.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
        // This is the same fallback applied to McpAuthType. An unmatched number survives as an
        // unknown field even though auth_type itself stays unset.
        case 14: 
            try {
              builder.authType = McpAuthType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
        // INT32 is a plain varint, so a toolsCount from 0 to 127 takes one value byte, while a
        // negative value takes ten.
        case 15: builder.toolsCount  = ProtoAdapter.INT32.decode(reader); break;
        case 16: builder.error  = ProtoAdapter.STRING.decode(reader); break;
        // Unrecognised tags are decoded with the raw adapter for their wire type and stored, so
        // they round-trip through encode.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, McpConnector value) throws IOException {
    McpConnector msg = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.id );
    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.name );
    ProtoAdapter.STRING.encodeWithTag(writer, 3, msg.desc );
    ProtoAdapter.STRING.encodeWithTag(writer, 4, msg.author );
    ProtoAdapter.STRING.encodeWithTag(writer, 5, msg.website );
    ProtoAdapter.STRING.encodeWithTag(writer, 6, msg.privacy_policy );
    ProtoAdapter.STRING.encodeWithTag(writer, 7, msg.icon_bg_color );
    ProtoAdapter.STRING.encodeWithTag(writer, 8, msg.icon_text );
    ProtoAdapter.STRING.encodeWithTag(writer, 9, msg.url );
    ProtoAdapter.BOOL.encodeWithTag(writer, 10, msg.enabled );
    // Enum values go through their own adapters, which write each constant's number as a varint.
    McpServerStatus.ADAPTER.encodeWithTag(writer, 11, msg.status );
    ProtoAdapter.BOOL.encodeWithTag(writer, 12, msg.installed );
    McpServerSource.ADAPTER.encodeWithTag(writer, 13, msg.source );
    // auth_type and error are the only fields here guarded by null checks, and encodedSize repeats
    // exactly these two checks.
    if (msg.auth_type != null) McpAuthType.ADAPTER.encodeWithTag(writer, 14, msg.auth_type );
    ProtoAdapter.INT32.encodeWithTag(writer, 15, msg.tools_count );
    if (msg.error != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, msg.error );
    // Unknown fields, including enum numbers kept by decode, come after tag 16, so a re-encoded
    // message may order its tags differently from its input.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(McpConnector value) {
    McpConnector msg = value;
    int _size = 0;
    _size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.id);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.name);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.desc);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(4, msg.author);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(5, msg.website);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(6, msg.privacy_policy);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(7, msg.icon_bg_color);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(8, msg.icon_text);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(9, msg.url);
    _size += ProtoAdapter.BOOL.encodedSizeWithTag(10, msg.enabled);
    _size += McpServerStatus.ADAPTER.encodedSizeWithTag(11, msg.status);
    _size += ProtoAdapter.BOOL.encodedSizeWithTag(12, msg.installed);
    _size += McpServerSource.ADAPTER.encodedSizeWithTag(13, msg.source);
    if (msg.auth_type != null) _size += McpAuthType.ADAPTER.encodedSizeWithTag(14, msg.auth_type);
    _size += ProtoAdapter.INT32.encodedSizeWithTag(15, msg.tools_count);
    if (msg.error != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(16, msg.error);
    // The total is the known-field sizes plus the raw length of the unknown bytes. Any field added
    // to encode needs a matching term here, or a length prefix computed from this size will not
    // match the written bytes.
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public McpConnector redact(McpConnector value) {
    // The result keeps every known field, including the enum values, and drops only the unknown
    // fields.
    McpConnectorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
