/*
 * Turns PulseItem messages into protobuf bytes and back: two strings at tags 1 and 2 and a nested
 * PulseDetail at tag 3. decode fills a PulseItemBuilder until the reader signals the end of the
 * message. encode writes the three fields in tag order followed by the unknown bytes, and
 * encodedSize totals the same parts. redact yields a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.PulseDetail;
import axon.proto.PulseItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for {@link PulseItem}. */
public final class PulseItemAdapter extends ProtoAdapter {
  public PulseItemAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    PulseItemBuilder builder = new PulseItemBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        return builder.build();
      }

      switch (tag) {
        case 1:
          builder.itemType = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.id = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // PulseDetail is decoded by its own adapter inside a length-delimited record; a repeated
          // tag 3 replaces the earlier value.
          builder.pulse = PulseDetail.ADAPTER.decode(reader);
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
    PulseItem message = (PulseItem)value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, message.item_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, message.id);
    // The nested message is written behind a length prefix taken from PulseDetail's encodedSize,
    // so that adapter's size and encode must agree as well.
    PulseDetail.ADAPTER.encodeWithTag(writer, 3, message.pulse);
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    PulseItem message = (PulseItem)value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, message.item_type);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, message.id);
    size += PulseDetail.ADAPTER.encodedSizeWithTag(3, message.pulse);
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    PulseItemBuilder builder = ((PulseItem) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
