/*
 * Converts a response carrying one required string, an authorization URL under tag 1, to and from
 * protobuf bytes with Wire. decode collects tag 1 and any unknown fields, then refuses to build if
 * tag 1 never appeared. encode and encodedSize write and count that same field, followed by the
 * preserved unknown bytes.
 */
package app.proto.codec;

import axon.proto.InitSlackOAuthResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class InitSlackOAuthResponseAdapter extends ProtoAdapter<InitSlackOAuthResponse> {
  public InitSlackOAuthResponseAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(InitSlackOAuthResponse value) {
    // Example: a 30-character ASCII URL costs 1 key byte, 1 length byte and 30 data bytes, 32 in
    // total.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.authorize_url) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, InitSlackOAuthResponse value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.authorize_url);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public InitSlackOAuthResponse decode(ProtoReader protoReader) throws IOException {
    InitSlackOAuthResponseBuilder builder = new InitSlackOAuthResponseBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag != 1) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        // Unknown tags are read by wire type and kept for re-encoding.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        builder.authorizeUrl = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    // An empty string from tag 1 passes this check; only a null field fails.
    if (builder.authorizeUrl != null) {
      return new InitSlackOAuthResponse(builder.authorizeUrl, builder.buildUnknownFields());
    }
    // Throws instead of returning, so callers get either a complete response or an exception.
    throw Internal.missingRequiredFields(builder.authorizeUrl, "authorize_url");
  }

  @Override
  public InitSlackOAuthResponse redact(InitSlackOAuthResponse value) {
    InitSlackOAuthResponseBuilder builder = value.newBuilder();
    // The URL is kept; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
