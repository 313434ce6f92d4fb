/*
 * Reads and writes MemoShareResponse, a pair of strings: share_status at tag 1 and share_url at
 * tag 2. decode fills a MemoShareResponseBuilder, keeping unrecognized tags, and lets its build
 * method produce the result. encode writes both strings and then the kept unknown bytes, and
 * encodedSize adds up the same parts so the message can be sized before it is written.
 */
package app.proto.codec;

import axon.proto.MemoShareResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MemoShareResponseAdapter extends ProtoAdapter {
  public MemoShareResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final MemoShareResponse decode(ProtoReader reader) throws IOException {
    MemoShareResponseBuilder builder = new MemoShareResponseBuilder();
    long token = reader.beginMessage();
    // A repeated tag overwrites the earlier string, so the last value on the wire wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.share_status = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.share_url = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Neither string is checked for presence here, unlike the adapters that throw on a missing
    // required field.
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object o) throws IOException {
    MemoShareResponse value = (MemoShareResponse) o;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_status);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_url);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object o) {
    MemoShareResponse value = (MemoShareResponse) o;
    // For example, a share_status of "ok" costs 4 bytes: one key byte, one length byte and two
    // content bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_status)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_url)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Clears only the unknown fields before rebuilding. Both strings are left as they are.
    MemoShareResponseBuilder builder = ((MemoShareResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
