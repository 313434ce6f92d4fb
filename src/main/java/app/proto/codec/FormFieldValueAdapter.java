/*
 * Serialises FormFieldValue, a message holding an enum kind at tag 1, optional string, int64 and
 * double values at tags 2 to 4, and two repeated lists: strings at tag 5 and SortableItem messages
 * at tag 6. decode appends each repeated occurrence to the builder's lists and keeps anything it
 * cannot map as unknown fields. encode writes the fields in tag order, and encodedSize sums the
 * same fields with the same null checks.
 */
package app.proto.codec;

import axon.proto.FormFieldValue;
import axon.proto.FormFieldValueKind;
import axon.proto.SortableItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FormFieldValueAdapter extends ProtoAdapter<FormFieldValue> {
  public FormFieldValueAdapter(FieldEncoding fieldEncoding, Class<FormFieldValue> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FormFieldValue decode(ProtoReader reader) throws IOException {
    FormFieldValueBuilder builder = new FormFieldValueBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // An enum number with no matching constant is not dropped. It is stored as an unknown
          // varint under tag 1, so kind stays unset, but the number is written back on re-encode.
          try {
            builder.kind = FormFieldValueKind.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 2:
          builder.stringValue = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // INT64 is read as a varint, so a negative number occupies ten data bytes on the wire.
          builder.longValue = ProtoAdapter.INT64.decode(reader);
          break;
        case 4:
          // DOUBLE is fixed 64-bit: 8 data bytes plus a 1-byte key.
          builder.doubleValue = ProtoAdapter.DOUBLE.decode(reader);
          break;
        case 5:
          // Each tag-5 entry adds one element, so the wire order is kept and duplicates stay.
          builder.elements.add(ProtoAdapter.STRING.decode(reader));
          break;
        case 6:
          builder.extras.add(SortableItem.ADAPTER.decode(reader));
          break;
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
  public void encode(ProtoWriter writer, FormFieldValue value) throws IOException {
    FormFieldValueKind.ADAPTER.encodeWithTag(writer, 1, value.kind);
    if (value.string_value != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_value);
    }
    if (value.number_value != null) {
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.number_value);
    }
    if (value.float_value != null) {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.float_value);
    }
    // Repeated fields are written with one tag per element, and an empty list writes nothing. For
    // example, string_array ["a", "bc"] costs (1+1+1) + (1+1+2) = 7 bytes.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.string_array);
    SortableItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.sortable_items);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FormFieldValue value) {
    int result = 0;
    result += FormFieldValueKind.ADAPTER.encodedSizeWithTag(1, value.kind);
    result += value.string_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_value) : 0;
    result += value.number_value != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.number_value) : 0;
    // For example, a float_value adds 1 key byte plus 8 data bytes, 9 in all.
    result += value.float_value != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.float_value) : 0;
    result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.string_array);
    result += SortableItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.sortable_items);
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public FormFieldValue redact(FormFieldValue value) {
    FormFieldValueBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
