/*
 * Reads and writes CompleteSlackOAuthResponse messages in protobuf wire format through Wire.
 * decode maps tags 1 to 4 to strings and tag 5 to a boolean on a
 * CompleteSlackOAuthResponseBuilder, keeps any other tag as an unknown field and returns
 * builder.build() without a required-field check here. encode writes all five fields with no null
 * guards and then appends the unknown bytes. encodedSize sums the same five terms, so adding or
 * removing a field means changing decode, encode and encodedSize together.
 */
package app.proto.codec;

import axon.proto.CompleteSlackOAuthResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SlackOAuthResponseAdapter extends ProtoAdapter<CompleteSlackOAuthResponse> {
  public SlackOAuthResponseAdapter(FieldEncoding fieldEncoding,
      Class<CompleteSlackOAuthResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public CompleteSlackOAuthResponse decode(ProtoReader reader) throws IOException {
    CompleteSlackOAuthResponseBuilder builder = new CompleteSlackOAuthResponseBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. Each known field holds one value, so a
    // repeated tag keeps only the last.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.connectionId = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          builder.displayName = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          builder.teamId = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          builder.teamName = ProtoAdapter.STRING.decode(reader);
          break;
        }
        // BOOL decodes a varint, and any value other than 0 reads as true.
        case 5: {
          builder.alreadyInstalled = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        // Unknown tags are kept raw with their wire encoding, so a re-encode writes them back.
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
  public void encode(ProtoWriter writer, CompleteSlackOAuthResponse value) throws IOException {
    // Fields are written in tag order, and the unknown bytes are appended after all five.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.team_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.team_name);
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.already_installed);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(CompleteSlackOAuthResponse value) {
    // Every tag here is below 16 and takes a one-byte key. For example, a team_id of "T1" costs 1
    // key byte, 1 length byte and 2 content bytes, 4 in all, and already_installed costs 1 key
    // byte plus 1 value byte, 2 in all.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.team_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.team_name)
        + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.already_installed)
        + value.unknownFields().size();
  }

  @Override
  public CompleteSlackOAuthResponse redact(CompleteSlackOAuthResponse value) {
    // newBuilder copies the known fields. Only the unknown fields are dropped before the copy is
    // built.
    CompleteSlackOAuthResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
