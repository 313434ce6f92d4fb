/*
 * Converts McpValidateServerResult messages to and from protobuf bytes with Wire: two booleans at
 * tags 1 and 2 and two optional strings at tags 3 and 4. encodedSize and encode must test the same
 * nulls in the same order, since the size is used as the length prefix before encoding. decode
 * fills a McpValidateServerResultBuilder and keeps unrecognized tags as unknown fields for
 * re-encoding. redact keeps every declared field and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.McpValidateServerResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class McpValidateServerResultAdapter extends ProtoAdapter<McpValidateServerResult> {
  public McpValidateServerResultAdapter(FieldEncoding fieldEncoding,
      Class<McpValidateServerResult> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(McpValidateServerResult value) {
    // Each boolean takes one key byte and one value byte, so with both flags set, no strings and
    // no unknown fields the message is 2 + 2 = 4 bytes.
    int size = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ok);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.needs_oauth);
    // A null auth_url or error adds no bytes here and writes no field in encode.
    size += value.auth_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth_url) : 0;
    size += value.error != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.error) : 0;
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, McpValidateServerResult value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ok);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.needs_oauth);
    if (value.auth_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_url);
    if (value.error != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public McpValidateServerResult decode(ProtoReader reader) throws IOException {
    McpValidateServerResultBuilder builder = new McpValidateServerResultBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.ok = ProtoAdapter.BOOL.decode(reader);
          break;
        case 2:
          builder.needsOauth = ProtoAdapter.BOOL.decode(reader);
          break;
        case 3:
          // The builder's build() takes auth_url from errorMessage and error from authUrl.
          builder.errorMessage = ProtoAdapter.STRING.decode(reader);
          break;
        case 4:
          builder.authUrl = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          // The wire type is peeked first so the raw adapter reads exactly one value of that type
          // and leaves the reader at the next tag.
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
  public McpValidateServerResult redact(McpValidateServerResult value) {
    McpValidateServerResultBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
