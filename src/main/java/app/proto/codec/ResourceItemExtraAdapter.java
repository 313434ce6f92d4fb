/*
 * Encodes and decodes ResourceItemExtra as protobuf with seven fields: strings at tags 1 and 4 to
 * 7, a list of ResourceMemoTag at tag 2 and a bool at tag 3. decode stores each tag into a builder
 * field such as label, extra_items and asrRecover. encode and encodedSize read the message's own
 * fields, such as memo_order, tag_list and is_asr_recover, for the same tags. Tag numbers are what
 * tie the two sides together, so any field change has to keep decode, encode and encodedSize on
 * the same tag.
 */
package app.proto.codec;

import axon.proto.ResourceItemExtra;
import axon.proto.ResourceMemoTag;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResourceItemExtraAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    ResourceItemExtraBuilder builder = new ResourceItemExtraBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          builder.label = ProtoAdapter.STRING.decode(reader);
          continue;
        case 2:
          // Each tag-2 entry is one embedded ResourceMemoTag decoded by its own adapter and
          // appended, so the list order follows wire order.
          builder.extra_items.add((ResourceMemoTag) ResourceMemoTag.ADAPTER.decode(reader));
          continue;
        case 3:
          builder.asrRecover = ProtoAdapter.BOOL.decode(reader);
          continue;
        case 4:
          builder.subtitle = ProtoAdapter.STRING.decode(reader);
          continue;
        case 5:
          builder.footer = ProtoAdapter.STRING.decode(reader);
          continue;
        case 6:
          builder.hint = ProtoAdapter.STRING.decode(reader);
          continue;
        case 7:
          builder.extra_note = ProtoAdapter.STRING.decode(reader);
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
          ResourceItemExtra obj = (ResourceItemExtra) value;
      // The string fields are written only when non-null; the bool at tag 3 and the list at tag 2
      // are written without a check.
      if (obj.memo_order != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, obj.memo_order);
      ResourceMemoTag.ADAPTER.asRepeated().encodeWithTag(writer, 2, obj.tag_list);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, obj.is_asr_recover);
      if (obj.memo_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, obj.memo_data);
      if (obj.memo_status != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, obj.memo_status);
      if (obj.memo_ai_summary != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, obj.memo_ai_summary);
      if (obj.memo_ai_summary_status != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, obj.memo_ai_summary_status);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          ResourceItemExtra obj = (ResourceItemExtra) value;
      // Each null string contributes 0, matching what encode skips; for example, a memo_data of 5
      // ASCII characters adds 1 key byte, 1 length byte and 5 data bytes, 7 in all.
      return (obj.memo_order != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, obj.memo_order) : 0)
        + ResourceMemoTag.ADAPTER.asRepeated().encodedSizeWithTag(2, obj.tag_list)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, obj.is_asr_recover)
        + (obj.memo_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, obj.memo_data) : 0)
        + (obj.memo_status != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, obj.memo_status) : 0)
        + (obj.memo_ai_summary != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, obj.memo_ai_summary) : 0)
        + (obj.memo_ai_summary_status != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, obj.memo_ai_summary_status) : 0)
        + obj.unknownFields().size();
  }

    public ResourceItemExtraAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    // Copies into a builder, clears unknown fields and builds again; memo tags are not redacted
    // one by one.
    ResourceItemExtraBuilder builder = ((ResourceItemExtra) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
