/*
 * Converts RecentCredit to and from protobuf bytes. It has two INT64 fields: available at tag 1
 * and expire_time at tag 2. decode reads tags until -1, fills a RecentCreditBuilder and keeps
 * other tags as unknown fields. encode writes both fields and then those unknown bytes.
 * encodedSize must count the same parts. redact copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.RecentCredit;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecentCreditAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    RecentCreditBuilder builder = new RecentCreditBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(pos);
        return builder.build();
      } else if (nextTag != 1) {
        if (nextTag != 2) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // The peeked encoding selects a raw adapter that reads exactly this field, which keeps
          // the reader aligned for the next tag.
          builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.expireTime = ProtoAdapter.INT64.decode(protoReader);
        }
      } else {
        builder.available = ProtoAdapter.INT64.decode(protoReader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    RecentCredit value = (RecentCredit) obj;
    ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
    protoAdapter.encodeWithTag(protoWriter, 1, value.available);
    protoAdapter.encodeWithTag(protoWriter, 2, value.expire_time);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    RecentCredit value = (RecentCredit) obj;
    ProtoAdapter<Long> protoAdapter = ProtoAdapter.INT64;
    // Each INT64 field costs one key byte plus its varint. For example, available = 100 adds 2,
    // and expire_time = 1000 adds 3.
    return value.unknownFields().size() + protoAdapter.encodedSizeWithTag(2, value.expire_time) + protoAdapter.encodedSizeWithTag(1, value.available);
  }

  public RecentCreditAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    RecentCreditBuilder builder = ((RecentCredit) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
