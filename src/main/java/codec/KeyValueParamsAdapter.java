/*
 * Serializes KeyValueParams to protobuf and back: a string key, a bytes value, and optional extra
 * bytes at tag 255. decode gathers fields into a KeyValueFuncParamsBuilder imported from
 * app.proto.codec. encode and encodedSize handle tags 1, 2 and 255 in the same order with the same
 * null test. redact copies the message without unknown fields.
 */
package codec;

import axon.proto.KeyValueParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import app.proto.codec.KeyValueFuncParamsBuilder;
/** Wire adapter for {@link KeyValueParams}. */
public final class KeyValueParamsAdapter extends ProtoAdapter {
  public KeyValueParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    KeyValueFuncParamsBuilder builder = new KeyValueFuncParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }

      switch (tag) {
        case 1:
          builder.key = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // The builder's value field holds field 2 and is separate from the local variable named
          // value in the default branch.
          builder.value = ProtoAdapter.BYTES.decode(reader);
          break;
        case 255:
          // Tag 255 is stored in the builder's extra field, and encode reads it back from
          // _molten_ctx.
          builder.extra = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    KeyValueParams message = (KeyValueParams)value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, message.key);
    // Tag 2 is written without a null test, while tag 255 is skipped when null.
    ProtoAdapter.BYTES.encodeWithTag(writer, 2, message.value);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    KeyValueParams message = (KeyValueParams)value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, message.key);
    // For example, a key of "k" and a four-byte value add 3 and 6 bytes: one key byte, one length
    // byte and the payload for each.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(2, message.value);
    size += message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0;
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    KeyValueFuncParamsBuilder builder = ((KeyValueParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
