/*
 * Serializes PulseDetail, whose only known field is the required string page_token at tag 1.
 * decode collects fields in PulseDetailBuilder but then constructs PulseDetail directly after
 * checking page_token, rather than calling build. encode and encodedSize handle page_token
 * followed by any unknown fields kept from decoding.
 */
package app.proto.codec;

import axon.proto.PulseDetail;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PulseDetailAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    PulseDetailBuilder builder = new PulseDetailBuilder();
    long token = reader.beginMessage();
    while (true) {
      // The loop ends when nextTag returns -1; a second tag 1 replaces the earlier page_token.
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.page_token = ProtoAdapter.STRING.decode(reader);
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    // Input with no tag 1 ends decoding with an exception naming page_token, so no PulseDetail is
    // created from it here.
    if (builder.page_token == null) throw Internal.missingRequiredFields(builder.page_token, "page_token");
    return new PulseDetail(builder.page_token, builder.buildUnknownFields());
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          PulseDetail obj = (PulseDetail) value;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.page_token);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          PulseDetail obj = (PulseDetail) value;
      return ProtoAdapter.STRING.encodedSizeWithTag(1, obj.page_token)
        + obj.unknownFields().size();
  }

    public PulseDetailAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Keeps page_token and drops the unknown fields.
    PulseDetailBuilder builder = ((PulseDetail) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
