/*
 * Wire adapter for RustExtra, which has a single string field, detail_url, at tag 1. decode reads
 * that field, checks it is present and constructs RustExtra directly. encode writes it together
 * with any preserved unknown fields, and encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.RustExtra;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class RustExtraAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final RustExtraBuilder builder = new RustExtraBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        // Only tag 1 is known. Every other tag is kept raw as an unknown field.
        builder.detailUrl = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    // The required-field check is done here, after endMessage, because the message is constructed
    // directly instead of through builder.build().
    String str = builder.detailUrl;
    if (str != null) {
      return new RustExtra(builder.detailUrl, builder.buildUnknownFields());
    }
    // Input without tag 1, including an empty message, ends in this exception rather than
    // producing a RustExtra.
    throw Internal.missingRequiredFields(str, "detail_url");
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    RustExtra rustExtra = (RustExtra) obj;
    // detail_url is written without a null check, because decoding never produces a RustExtra
    // without it.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, rustExtra.detail_url);
    writer.writeBytes(rustExtra.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    RustExtra rustExtra = (RustExtra) obj;
    return rustExtra.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, rustExtra.detail_url);
  }

  public RustExtraAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Unknown fields are cleared and detail_url is kept, so the rebuilt message still passes its
    // builder's checks if that builder enforces them.
    RustExtraBuilder builder = ((RustExtra) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
