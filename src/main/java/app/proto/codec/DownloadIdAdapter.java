/*
 * Converts DownloadIdParams to and from protobuf wire bytes. download_id is field 1 and is
 * required, and _molten_ctx is optional bytes at field 255. Any other field read is kept as an
 * unknown field and written back unchanged. encodedSize and encode must walk the same fields in
 * the same order so the computed length matches what is written.
 */
package app.proto.codec;

import axon.proto.DownloadIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DownloadIdAdapter extends ProtoAdapter<DownloadIdParams> {
  public DownloadIdAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(DownloadIdParams value) {
    // Each term counts tag plus length prefix plus payload. For download_id "abc" that is 1 + 1 +
    // 3 = 5 bytes, and a 4-byte _molten_ctx adds 2 + 1 + 4 = 7, because tag 255 needs a two-byte
    // key.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.download_id)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, DownloadIdParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_id);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public DownloadIdParams decode(ProtoReader reader) throws IOException {
    DownloadIdBuilder builder = new DownloadIdBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.downloadId = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.extraBytes = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          // Fields this adapter does not know are decoded raw by their wire type so they survive a
          // round trip.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check runs after endMessage, so the whole message is consumed before a missing
    // download_id raises an exception naming it.
    if (builder.downloadId == null) {
      throw Internal.missingRequiredFields(builder.downloadId, "download_id");
    }
    return new DownloadIdParams(builder.downloadId, builder.extraBytes, builder.buildUnknownFields());
  }

  @Override
  public DownloadIdParams redact(DownloadIdParams value) {
    DownloadIdBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
