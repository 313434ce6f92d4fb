/*
 * Reads and writes FuncParamsX709802c07fb78295 in protobuf wire format. Decode fills a
 * StatusErrorParamsBuilder tag by tag, and encode writes status, error, the optional context bytes
 * and then the preserved unknown fields. encodedSize mirrors encode so the computed length matches
 * the bytes written. Redact rebuilds the message with its unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsX709802c07fb78295;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncParamsStatusAdapter extends ProtoAdapter {
  public FuncParamsStatusAdapter(FieldEncoding fieldEncoding, Class declaringClass) {
    super(fieldEncoding, declaringClass);
  }

  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    StatusErrorParamsBuilder builder = new StatusErrorParamsBuilder();
    // The token from beginMessage is handed back to endMessage after the loop, which closes this
    // message on the reader.
    final long token = reader.beginMessage();
    while(true) {
      final int fieldNumber = reader.nextTag();
      if (fieldNumber == -1) {
        break;
      }
      switch (fieldNumber) {
        case 1:
          builder.status = STRING.decode(reader);
          continue;
        case 2:
          builder.error = STRING.decode(reader);
          continue;
        case 255:
          // Tag 255 carries the molten context bytes.
          builder.moltenCtx = BYTES.decode(reader);
          continue;
        default:
          // Any other tag is read with the raw adapter for its wire encoding and stored as an
          // unknown field, so it is written back out on encode instead of being lost.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(fieldNumber, fieldEncoding, value);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object value) throws IOException {
    FuncParamsX709802c07fb78295 message = (FuncParamsX709802c07fb78295) value;
    STRING.encodeWithTag(writer, 1, message.status);
    STRING.encodeWithTag(writer, 2, message.error);
    if (message._molten_ctx != null) {
      BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(final Object value) {
    FuncParamsX709802c07fb78295 message = (FuncParamsX709802c07fb78295) value;
    int size = STRING.encodedSizeWithTag(1, message.status);
    size += STRING.encodedSizeWithTag(2, message.error);
    // Tag 255 with length-delimited encoding needs a two-byte key. A 4-byte context therefore adds
    // 2 key bytes, 1 length byte and 4 data bytes, 7 bytes in all, and this must equal what encode
    // writes.
    size += message._molten_ctx != null ? BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0;
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    StatusErrorParamsBuilder builder = ((FuncParamsX709802c07fb78295) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
