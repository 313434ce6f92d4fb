/*
 * Wire adapter for SortableItem. The message has a required string at tag 1 and an optional string
 * at tag 2. decode fills a SortableItemBuilder, checks the tag-1 field itself and constructs the
 * message directly. encode always writes tag 1 and writes tag 2 only when present, and encodedSize
 * follows the same rule.
 */
package app.proto.codec;

import axon.proto.SortableItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class SortableItemAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final SortableItemBuilder builder = new SortableItemBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
        } else {
          // Tag 2 is stored in the builder's value field, and tag 1 below is stored in label.
          builder.value = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        builder.label = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    // The presence of label is checked after endMessage, so decoding a message without tag 1
    // throws instead of returning an item.
    String str = builder.label;
    if (str != null) {
      return new SortableItem(builder.label, builder.value, builder.buildUnknownFields());
    }
    // The error names the label field. The optional tag-2 value does not affect it.
    throw Internal.missingRequiredFields(str, "label");
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    SortableItem sortableItem = (SortableItem) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // label is written unconditionally, because it is required.
    protoAdapter.encodeWithTag(writer, 1, sortableItem.label);
    // subtitle is the tag-2 field on output. It is skipped when null, so no empty entry is
    // written.
    String str = sortableItem.subtitle;
    if (str != null) {
      protoAdapter.encodeWithTag(writer, 2, str);
    }
    writer.writeBytes(sortableItem.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    SortableItem sortableItem = (SortableItem) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // With a 4-character label and no subtitle, the size is 1 + 1 + 4, that is 6 bytes, plus the
    // length of any unknown fields.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, sortableItem.label);
    String str = sortableItem.subtitle;
    return sortableItem.unknownFields().size() + (str != null ? protoAdapter.encodedSizeWithTag(2, str) : 0) + encodedSizeWithTag;
  }

  public SortableItemAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    SortableItemBuilder builder = ((SortableItem) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
