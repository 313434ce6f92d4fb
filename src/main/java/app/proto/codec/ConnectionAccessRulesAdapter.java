/*
 * Converts ConnectionAccessRules messages to and from protobuf wire bytes. The message has four
 * declared fields: connection id (tag 1, int64), channel type (tag 2) and display name (tag 3) as
 * strings, and a nested AccessRules (tag 4). decode fills a ConnectionAccessRulesBuilder field by
 * field and builds once the reader reports the end of the message. encode writes the same tags in
 * ascending order and then replays the stored unknown-field bytes. encodedSize mirrors encode term
 * for term, so the two must change together.
 */
package app.proto.codec;

import axon.proto.AccessRules;
import axon.proto.ConnectionAccessRules;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConnectionAccessRulesAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    ConnectionAccessRulesBuilder builder = new ConnectionAccessRulesBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        return builder.build();
      }
      switch (tag) {
        default: {
          // Unrecognised tags are decoded by their wire encoding and kept, so a later encode
          // writes them back unchanged.
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          break;
        }
        case 4: {
          builder.accessRules = AccessRules.ADAPTER.decode(protoReader);
          break;
        }
        case 3: {
          builder.displayName = ProtoAdapter.STRING.decode(protoReader);
          break;
        }
        case 2: {
          builder.channelType = ProtoAdapter.STRING.decode(protoReader);
          break;
        }
        case 1: {
          builder.connectionId = ProtoAdapter.INT64.decode(protoReader);
        }
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    ConnectionAccessRules connectionAccessRules = (ConnectionAccessRules)object;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, connectionAccessRules.connection_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, connectionAccessRules.channel_type);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, connectionAccessRules.display_name);
    AccessRules.ADAPTER.encodeWithTag(protoWriter, 4, connectionAccessRules.access_rules);
    protoWriter.writeBytes(connectionAccessRules.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    ConnectionAccessRules connectionAccessRules = (ConnectionAccessRules)object;
    // Example: a connection_id of 300 costs one key byte plus a two-byte varint, adding 3 bytes to
    // the total.
    int size = ProtoAdapter.INT64.encodedSizeWithTag(1, connectionAccessRules.connection_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, connectionAccessRules.channel_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, connectionAccessRules.display_name) + AccessRules.ADAPTER.encodedSizeWithTag(4, connectionAccessRules.access_rules);
    return size + connectionAccessRules.unknownFields().size();
  }

  public ConnectionAccessRulesAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are dropped; declared fields, including the nested access_rules, are
    // kept as they are.
    ConnectionAccessRulesBuilder builder = ((ConnectionAccessRules) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
