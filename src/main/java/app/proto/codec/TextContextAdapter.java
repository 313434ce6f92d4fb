/*
 * Wire adapter for TextContext. The message holds a string at tag 1 and a TextContextType enum at
 * tag 2. decode fills a TextContextBuilder and builds from it. encode writes both fields and then
 * the preserved unknown fields, and encodedSize adds up the same parts. redact returns a copy
 * without unknown fields.
 */
package app.proto.codec;

import axon.proto.TextContext;
import axon.proto.TextContextType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TextContextAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final TextContextBuilder builder = new TextContextBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          // Tags other than 1 and 2 are stored raw with their wire encoding.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
        } else {
          try {
            builder.textType = TextContextType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number that TextContextType does not define is kept as a varint unknown
            // field under tag 2, and textType keeps its previous value. This way the number is
            // written back on encode instead of being lost.
            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
          }
        }
      } else {
        builder.text = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    TextContext textContext = (TextContext) obj;
    // text and text_type are both written without null checks, in tag order.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, textContext.text);
    TextContextType.ADAPTER.encodeWithTag(writer, 2, textContext.text_type);
    writer.writeBytes(textContext.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    TextContext textContext = (TextContext) obj;
    // The three terms match what encode writes: the unknown-field length, the enum at tag 2 and
    // the string at tag 1. Their order in the sum does not matter.
    return textContext.unknownFields().size() + TextContextType.ADAPTER.encodedSizeWithTag(2, textContext.text_type) + ProtoAdapter.STRING.encodedSizeWithTag(1, textContext.text);
  }

  public TextContextAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    TextContextBuilder builder = ((TextContext) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
