/*
 * Converts RewardDuration to and from protobuf bytes. It has three INT32 fields: years, months and
 * days at tags 1 to 3. decode reads tags until the reader returns -1 and fills a
 * RewardDurationBuilder. Unhandled tags are saved as unknown fields. encode writes the three
 * fields in tag order and appends the unknown bytes. encodedSize must total the same pieces.
 * redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.RewardDuration;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RewardDurationAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    RewardDurationBuilder builder = new RewardDurationBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      } else if (nextTag == 1) {
        builder.years = ProtoAdapter.INT32.decode(protoReader);
      } else if (nextTag == 2) {
        builder.months = ProtoAdapter.INT32.decode(protoReader);
      } else if (nextTag != 3) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        builder.days = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    RewardDuration value = (RewardDuration) obj;
    // One INT32 adapter serves all three fields. Negative values are sign-extended into ten-byte
    // varints.
    ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
    protoAdapter.encodeWithTag(protoWriter, 1, value.years);
    protoAdapter.encodeWithTag(protoWriter, 2, value.months);
    protoAdapter.encodeWithTag(protoWriter, 3, value.days);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    RewardDuration value = (RewardDuration) obj;
    ProtoAdapter<Integer> protoAdapter = ProtoAdapter.INT32;
    // For years = 2, months = 6 and days = 15, each field is 1 key byte + 1 value byte, so the
    // total is 6 plus any unknown bytes. A field of -1 alone would cost 11.
    return value.unknownFields().size() + protoAdapter.encodedSizeWithTag(3, value.days) + protoAdapter.encodedSizeWithTag(2, value.months) + protoAdapter.encodedSizeWithTag(1, value.years);
  }

  public RewardDurationAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    RewardDurationBuilder builder = ((RewardDuration) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
