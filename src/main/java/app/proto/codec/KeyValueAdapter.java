/*
 * Reads and writes a message of two string fields, key at tag 1 and value at tag 2, plus optional
 * _molten_ctx bytes at tag 255; unknown tags are decoded raw and kept. decode does no null check
 * of its own and returns whatever builder.build() produces. redact returns a copy with only the
 * unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncParamsXc2948d66c4a66a5a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValueAdapter extends ProtoAdapter<FuncParamsXc2948d66c4a66a5a> {
  public KeyValueAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXc2948d66c4a66a5a value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXc2948d66c4a66a5a value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXc2948d66c4a66a5a decode(ProtoReader reader) throws IOException {
    KeyValueBuilder builder = new KeyValueBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message, which ends the loop. A tag seen twice keeps
    // the last value because each case assigns.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.key = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.value = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // endMessage(token) must pair with beginMessage so the reader returns to the enclosing
    // message's position.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsXc2948d66c4a66a5a redact(FuncParamsXc2948d66c4a66a5a value) {
    KeyValueBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
