/*
 * Reads and writes FuncParamsKeyValue as protobuf: a string key at tag 1, a bool value at tag 2
 * and the bytes _molten_ctx at tag 255. decode gathers fields into FuncParamsKeyValueBuilder and
 * builds it, while encode and encodedSize walk the same three fields plus the unknown ones kept
 * from decoding.
 */
package app.proto.codec;

import axon.proto.FuncParamsKeyValue;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValueParamsAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    FuncParamsKeyValueBuilder builder = new FuncParamsKeyValueBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.key = ProtoAdapter.STRING.decode(reader);
          continue;
        case 2:
          builder.value = ProtoAdapter.BOOL.decode(reader);
          continue;
        // Tag 255 is handled like any other field, but its key takes two varint bytes because only
        // tags 1 to 15 fit a one-byte key.
        case 255:
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          FuncParamsKeyValue obj = (FuncParamsKeyValue) value;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.key);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, obj.value);
      // _molten_ctx is written only when set; a null value adds nothing here and 0 in encodedSize.
      if (obj._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, obj._molten_ctx);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          FuncParamsKeyValue obj = (FuncParamsKeyValue) value;
      // With a 3-byte _molten_ctx, the tag-255 term is 2 key bytes, 1 length byte and 3 data
      // bytes, 6 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, obj.key)
        + ProtoAdapter.BOOL.encodedSizeWithTag(2, obj.value)
        + (obj._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, obj._molten_ctx) : 0)
        + obj.unknownFields().size();
  }

    public KeyValueParamsAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Keeps key, value and _molten_ctx and drops only the unknown fields.
    FuncParamsKeyValueBuilder builder = ((FuncParamsKeyValue) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
