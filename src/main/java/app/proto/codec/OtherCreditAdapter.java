/*
 * Converts OtherCredit to and from protobuf bytes. It handles two int64 amounts on tags 1 and 2
 * and an optional nested RecentCredit on tag 3. decode fills an OtherCreditBuilder and keeps
 * unrecognized tags as unknown fields. encode writes the known fields in tag order, then those
 * unknown bytes. encodedSize follows encode exactly, including the null check on tag 3.
 */
package app.proto.codec;

import axon.proto.OtherCredit;
import axon.proto.RecentCredit;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OtherCreditAdapter extends ProtoAdapter<OtherCredit> {
  public OtherCreditAdapter(FieldEncoding fieldEncoding, Class<OtherCredit> type) {
    super(fieldEncoding, type);
  }

  @Override
  public OtherCredit decode(ProtoReader reader) throws IOException {
    OtherCreditBuilder builder = new OtherCreditBuilder();
    long token = reader.beginMessage();
    // Each known tag assigns its builder field, so a repeated tag keeps the last value. The loop
    // ends when nextTag returns -1.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.total = ProtoAdapter.INT64.decode(reader); break;
        case 2: builder.available = ProtoAdapter.INT64.decode(reader); break;
        // The nested RecentCredit is read as its own length-delimited message by its adapter.
        case 3: builder.recent = RecentCredit.ADAPTER.decode(reader); break;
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
  public void encode(ProtoWriter writer, OtherCredit value) throws IOException {
    // INT64 uses a plain varint. 300 takes 2 bytes plus a 1-byte key, while any negative amount
    // takes 10 bytes plus the key.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.all);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.available);
    if (value.recent_credit != null) RecentCredit.ADAPTER.encodeWithTag(writer, 3, value.recent_credit);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(OtherCredit value) {
    // The three terms and the unknown-field size must match what encode writes. A missing
    // recent_credit contributes 0.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.all)
      + ProtoAdapter.INT64.encodedSizeWithTag(2, value.available)
      + (value.recent_credit != null ? RecentCredit.ADAPTER.encodedSizeWithTag(3, value.recent_credit) : 0)
      + value.unknownFields().size();
  }

  @Override
  public OtherCredit redact(OtherCredit value) {
    // Clears only unknown fields on the builder from newBuilder before building.
    OtherCreditBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
