/*
 * Converts FrontierConnectionState to and from protobuf bytes. The message is one of four states:
 * three booleans at tags 1 to 3 and a string at tag 4. While decoding, each state tag read clears
 * the other three in the builder, so the last state tag in the input decides the result. encode
 * and encodedSize write every non-null state in tag order and then the unknown bytes. redact drops
 * only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FrontierConnectionState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FrontierConnectionStateAdapter extends ProtoAdapter<FrontierConnectionState> {
  public FrontierConnectionStateAdapter(FieldEncoding fieldEncoding,
      Class<FrontierConnectionState> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FrontierConnectionState decode(ProtoReader reader) throws IOException {
    FrontierConnectionStateBuilder builder = new FrontierConnectionStateBuilder();
    long token = reader.beginMessage();
    // Fields 1-4 form a oneof: setting one clears the others.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      // For example, if tag 1 arrives and then tag 3, disconnected is set first and then cleared,
      // which leaves only connected.
      switch (tag) {
        case 1:
          builder.disconnected = ProtoAdapter.BOOL.decode(reader);
          builder.connecting = null;
          builder.connected = null;
          builder.failed = null;
          break;
        case 2:
          builder.connecting = ProtoAdapter.BOOL.decode(reader);
          builder.disconnected = null;
          builder.connected = null;
          builder.failed = null;
          break;
        case 3:
          builder.connected = ProtoAdapter.BOOL.decode(reader);
          builder.disconnected = null;
          builder.connecting = null;
          builder.failed = null;
          break;
        case 4:
          // Only the failed state carries text; the other three states are booleans.
          builder.failed = ProtoAdapter.STRING.decode(reader);
          builder.disconnected = null;
          builder.connecting = null;
          builder.connected = null;
          break;
        default: {
          // Unknown tags do not affect the state fields, so they leave the current choice as it
          // is.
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
  public void encode(ProtoWriter writer, FrontierConnectionState value) throws IOException {
    // encode does not enforce the one-of itself. It writes whichever fields are non-null, in tag
    // order.
    if (value.disconnected != null) {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.disconnected);
    }
    if (value.connecting != null) {
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.connecting);
    }
    if (value.connected != null) {
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.connected);
    }
    if (value.failed != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.failed);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FrontierConnectionState value) {
    // A decoded false still counts as set. connecting = false therefore costs 2 bytes: the key
    // byte 16 (2*8+0) and the value 0.
    return (value.disconnected != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.disconnected) : 0)
        + (value.connecting != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.connecting) : 0)
        + (value.connected != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.connected) : 0)
        + (value.failed != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.failed) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FrontierConnectionState redact(FrontierConnectionState value) {
    FrontierConnectionStateBuilder builder = value.newBuilder();
    // The chosen state is kept; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
