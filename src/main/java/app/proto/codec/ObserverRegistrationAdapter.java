/*
 * Converts FuncParamsX39eb0b03b4e80f57 to protobuf and back: an observer id string, a
 * MoltenFfiInstanceMsg callback, and optional context bytes at tag 255. decode fills an
 * ObserverFuncParamsBuilder2. encode and encodedSize cover tags 1, 2 and 255 in that order, plus
 * the retained unknown bytes. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX39eb0b03b4e80f57;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link FuncParamsX39eb0b03b4e80f57}. */
public final class ObserverRegistrationAdapter extends ProtoAdapter {
  public ObserverRegistrationAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ObserverFuncParamsBuilder2 builder = new ObserverFuncParamsBuilder2();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }

      switch (tag) {
        case 1:
          builder.observerId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // The callback is a nested message decoded by its own adapter; a second tag-2 record
          // replaces the first rather than merging with it.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          // Tag 255 needs a two-byte key, because (255 << 3) | 2 = 2042 does not fit in one
          // seven-bit varint byte.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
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
    FuncParamsX39eb0b03b4e80f57 message = (FuncParamsX39eb0b03b4e80f57)value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, message.observer_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, message.callback);
    // Only the context field is null-checked here; tags 1 and 2 are passed to encodeWithTag as
    // they are.
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX39eb0b03b4e80f57 message = (FuncParamsX39eb0b03b4e80f57)value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, message.observer_id);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, message.callback);
    // For example, a ten-byte context adds 13 bytes: two key bytes, one length byte and the ten
    // payload bytes.
    size += message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0;
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    ObserverFuncParamsBuilder2 builder = ((FuncParamsX39eb0b03b4e80f57) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
