/*
 * Serializes SampleCount with Wire; encodedSize, encode and decode agree on tag 1 as int64 and tag
 * 255 as bytes, and unknown fields kept by decode are written back after the known ones.
 */
package protowire;

import app.dorlador.wire.SampleCountBuilder;

import nortavan.proto.SampleCount;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link SampleCount}: sample_count at tag 1, _molten_ctx at tag 255. Unknown tags are
 * kept.
 */
public final class SampleCountAdapter extends ProtoAdapter<SampleCount> {
  public SampleCountAdapter(FieldEncoding fieldEncoding, Class<SampleCount> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(SampleCount value) {
    int size = value.unknownFields().size();
    // Wire counts and writes nothing for a null field. E.g. sample_count 5 takes 2 bytes, and a
    // 3-byte _molten_ctx takes 2 key bytes, 1 length byte and 3 data bytes.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.sample_count);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, SampleCount value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sample_count);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public SampleCount decode(ProtoReader reader) throws IOException {
    SampleCountBuilder builder = new SampleCountBuilder();
    long token = reader.beginMessage();
    // nextTag gives -1 at the end of the message opened by beginMessage.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.sampleCount = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Other tags go through their wire type's raw adapter and are kept, so re-encoding
          // writes them back.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public SampleCount redact(SampleCount value) {
    SampleCountBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
