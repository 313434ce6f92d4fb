/*
 * Reads and writes an error message made of an int32 code (tag 1) and a string text (tag 2) in
 * protobuf wire format through Wire. encodedSize mirrors encode field for field, including the
 * trailing unknown-field bytes, because a writer relies on that size when this message is nested.
 * decode loops over tags into a builder, and redact strips only unknown fields.
 */
package app.proto.codec;

import axon.proto.GatewayError;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GatewayErrorAdapter extends ProtoAdapter<GatewayError> {
  public GatewayErrorAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(GatewayError value) {
    // Wire counts a null field as zero bytes, which matches encodeWithTag writing nothing for it.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.error_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter protoWriter, GatewayError value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, value.error_code);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, value.error_message);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public GatewayError decode(ProtoReader protoReader) throws IOException {
    GatewayErrorBuilder builder = new GatewayErrorBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      // No field is checked as required, so even an empty input builds a message.
      if (tag == -1) {
        protoReader.endMessage(token);
        return builder.build();
      }
      if (tag != 1) {
        if (tag != 2) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Unrecognised tags are read by their wire type and stored so they survive a decode and
          // encode round trip.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          // If tag 2 appears twice, the later string replaces the earlier one.
          builder.errorMessage = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        builder.errorCode = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  @Override
  public GatewayError redact(GatewayError value) {
    GatewayErrorBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
