/*
 * Serializes ItemsFuncParams to protobuf and back: a list of floats at tag 1 and optional context
 * bytes at tag 255. decode collects the floats into an ItemsFuncParamsBuilder and calls the
 * ItemsFuncParams constructor directly. encode and encodedSize share the same field order and the
 * same null test. redact copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.ItemsFuncParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link ItemsFuncParams}. */
public final class PcmChunkParamsAdapter extends ProtoAdapter {
  public PcmChunkParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ItemsFuncParamsBuilder builder = new ItemsFuncParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // Arguments are positional: the float list, then the context bytes, then the preserved
        // unknown fields.
        return new ItemsFuncParams(builder.items, builder.moltenCtx, builder.buildUnknownFields());
      }

      switch (tag) {
        case 1:
          // Each tag-1 record is decoded as one float and appended in arrival order.
          builder.items.add(ProtoAdapter.FLOAT.decode(reader));
          break;
        case 255:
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
    ItemsFuncParams message = (ItemsFuncParams)value;
    // asRepeated writes every float with its own key. Three floats take 15 bytes: one key byte
    // each ((1 << 3) | 5 = 13) plus four data bytes each.
    ProtoAdapter.FLOAT.asRepeated().encodeWithTag(writer, 1, message.pcm_chunk);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ItemsFuncParams message = (ItemsFuncParams)value;
    int size = 0;
    size += ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(1, message.pcm_chunk);
    size += message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0;
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    ItemsFuncParamsBuilder builder = ((ItemsFuncParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
