/*
 * Reads and writes Credit messages. A Credit holds two CreditItem sub-messages (tags 1 and 2) and
 * two OtherCredit sub-messages (tags 3 and 4), and each one is handled by its own type's ADAPTER.
 * decode collects them in a CreditBuilder and keeps any other tag as a raw unknown field. encode
 * and encodedSize visit the same four tags in the same order and then add the unknown bytes.
 * redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.Credit;
import axon.proto.CreditItem;
import axon.proto.OtherCredit;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreditAdapter extends ProtoAdapter<Credit> {
  public CreditAdapter(FieldEncoding fieldEncoding, Class<Credit> type) {
    super(fieldEncoding, type);
  }

  @Override
  public Credit decode(ProtoReader reader) throws IOException {
    CreditBuilder builder = new CreditBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The nested adapter reads only within the sub-message's length prefix. A repeated tag
        // replaces the earlier sub-message instead of merging with it.
        case 1: builder.daily = CreditItem.ADAPTER.decode(reader); break;
        case 2: builder.base = CreditItem.ADAPTER.decode(reader); break;
        case 3: builder.other = OtherCredit.ADAPTER.decode(reader); break;
        case 4: builder.addition = OtherCredit.ADAPTER.decode(reader); break;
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
  public void encode(ProtoWriter writer, Credit value) throws IOException {
    // All four fields go straight to their adapters in tag order, with no null checks, followed by
    // the unknown bytes.
    CreditItem.ADAPTER.encodeWithTag(writer, 1, value.daily);
    CreditItem.ADAPTER.encodeWithTag(writer, 2, value.base);
    OtherCredit.ADAPTER.encodeWithTag(writer, 3, value.other);
    OtherCredit.ADAPTER.encodeWithTag(writer, 4, value.addition);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Credit value) {
    // Each nested field costs its key, its length prefix and its body. For example, a 5-byte
    // CreditItem at tag 1 takes 1 + 1 + 5 = 7 bytes.
    return CreditItem.ADAPTER.encodedSizeWithTag(1, value.daily)
        + CreditItem.ADAPTER.encodedSizeWithTag(2, value.base)
        + OtherCredit.ADAPTER.encodedSizeWithTag(3, value.other)
        + OtherCredit.ADAPTER.encodedSizeWithTag(4, value.addition)
        + value.unknownFields().size();
  }

  @Override
  public Credit redact(Credit value) {
    CreditBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
