/*
 * Converts InvoiceItem, which holds an int32 plan type, an int64 paid time and a string invoice
 * id, to and from protobuf bytes. All three fields are sized and written with no null test. decode
 * fills InvoiceItemBuilder from tags in any order and keeps unrecognised tags as unknown fields.
 */
package app.proto.codec;

import axon.proto.InvoiceItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InvoiceItemAdapter extends ProtoAdapter<InvoiceItem> {
  public InvoiceItemAdapter(FieldEncoding fieldEncoding, Class<InvoiceItem> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(InvoiceItem value) {
    int size = 0;
    // INT32 is a plain varint, so a negative plan_type is sign-extended to ten bytes. A value of
    // -1 costs 1 key byte plus 10 payload bytes, while 5 costs 2 bytes in all.
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.plan_type);
    // paid_time follows the same varint rule. A value of 1,700,000,000 is at least 2^28 and below
    // 2^35, so it needs five payload bytes.
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.paid_time);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.invoice_id);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, InvoiceItem value) throws IOException {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.plan_type);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.paid_time);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.invoice_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public InvoiceItem decode(ProtoReader reader) throws IOException {
    InvoiceItemBuilder builder = new InvoiceItemBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1. A repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.planType = ProtoAdapter.INT32.decode(reader);
          break;
        case 2:
          builder.paidTime = ProtoAdapter.INT64.decode(reader);
          break;
        case 3:
          builder.invoiceId = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          // Tags other than 1 to 3 are decoded raw by their wire encoding and stored as unknown
          // fields.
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
  public InvoiceItem redact(InvoiceItem value) {
    InvoiceItemBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
