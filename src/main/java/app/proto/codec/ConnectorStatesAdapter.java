/*
 * Converts ConnectorStates, a set of four boolean flags on tags 1 to 4, to and from protobuf wire
 * format for the Wire runtime. decode reads the flags into a builder until the message ends.
 * encode writes them in tag order followed by any retained unknown bytes, and encodedSize mirrors
 * encode so the runtime can length-prefix the message correctly. redact keeps the flags and drops
 * only unknown fields.
 */
package app.proto.codec;

import axon.proto.ConnectorStates;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ConnectorStatesAdapter extends ProtoAdapter<ConnectorStates> {
  public ConnectorStatesAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public ConnectorStates decode(ProtoReader reader) throws IOException {
    ConnectorStatesBuilder result = new ConnectorStatesBuilder();

    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      // A repeated tag overwrites the earlier flag; any other tag is kept as a raw unknown field.
      switch (tag) {
        case 1:
          result.webSearchEnabled = ProtoAdapter.BOOL.decode(reader);
          break;
        case 2:
          result.larkEnabled = ProtoAdapter.BOOL.decode(reader);
          break;
        case 3:
          result.googleDriveEnabled = ProtoAdapter.BOOL.decode(reader);
          break;
        case 4:
          result.slackEnabled = ProtoAdapter.BOOL.decode(reader);
          break;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          result.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
      }
    }
    reader.endMessage(token);

    return result.build();
  }

  @Override
  public void encode(ProtoWriter writer, ConnectorStates value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.web_search_enabled);

    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.lark_enabled);

    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.google_drive_enabled);

    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.slack_enabled);

    // Retained unknown bytes go after the four flags.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ConnectorStates value) {
    // Each flag that is written costs two bytes, a one-byte key for tags 1 to 4 plus a one-byte
    // varint of 0 or 1, so all four together give 8 bytes before unknown fields.
    int webSearchEnabledSize = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.web_search_enabled);

    int larkEnabledSize = ProtoAdapter.BOOL.encodedSizeWithTag(2, value.lark_enabled);

    int googleDriveEnabledSize = ProtoAdapter.BOOL.encodedSizeWithTag(3, value.google_drive_enabled);

    int slackEnabledSize = ProtoAdapter.BOOL.encodedSizeWithTag(4, value.slack_enabled);

    int fieldsSize = webSearchEnabledSize + larkEnabledSize + googleDriveEnabledSize + slackEnabledSize;
    int unknownFieldsSize = value.unknownFields().size();
    return fieldsSize + unknownFieldsSize;
  }

  @Override
  public ConnectorStates redact(ConnectorStates value) {
    ConnectorStatesBuilder builder = value.newBuilder();
    // The four flags are copied; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
