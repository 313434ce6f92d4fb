/*
 * Encodes and decodes a message pairing a string key at tag 1 with a double at tag 2, plus
 * optional context at tag 255. decode collects fields in a builder and returns its build(),
 * keeping unrecognized tags as unknown fields that encode appends after the known ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsXecdec84394b20a7d;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValueParamsAdapter2 extends ProtoAdapter<FuncParamsXecdec84394b20a7d> {
  public KeyValueParamsAdapter2(FieldEncoding fieldEncoding, Class<FuncParamsXecdec84394b20a7d> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXecdec84394b20a7d value) {
    // A double uses the fixed 64-bit wire type, so a present value always costs 9 bytes: a
    // one-byte key ((2 << 3) | 1 = 17) plus eight data bytes, whatever the number.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXecdec84394b20a7d value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXecdec84394b20a7d decode(ProtoReader reader) throws IOException {
    KeyValueParamsBuilder2 builder = new KeyValueParamsBuilder2();
    long token = reader.beginMessage();
    // Tags are consumed until nextTag reports -1; order does not matter, and a repeated tag
    // replaces the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.key = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.value = ProtoAdapter.DOUBLE.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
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
  public FuncParamsXecdec84394b20a7d redact(FuncParamsXecdec84394b20a7d value) {
    // Redaction keeps key, value and context and strips only the unknown fields.
    KeyValueParamsBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
