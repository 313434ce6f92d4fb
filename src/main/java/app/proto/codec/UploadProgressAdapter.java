/*
 * Converts FuncParamsX760fbbb2c85a43dc, three 64-bit counters plus an optional context, to and
 * from wire bytes. decode collects the tags into an UploadProgressBuilder and then calls its
 * build(). encode and encodedSize must cover the same fields in the same order so the predicted
 * length matches the output. Unknown tags are kept and written back after the known ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsX760fbbb2c85a43dc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UploadProgressAdapter extends ProtoAdapter {
  public UploadProgressAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    UploadProgressBuilder builder = new UploadProgressBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // Values arrive as varints; a repeated tag overwrites the earlier value.
          builder.progress = INT64.decode(reader);
          break;
        case 2:
          builder.uploadedBytes = INT64.decode(reader);
          break;
        case 3:
          builder.totalBytes = INT64.decode(reader);
          break;
        case 255:
          builder.context = BYTES.decode(reader);
          break;
        default: {
          // Unrecognized tags are read with the raw adapter for their encoding and kept on the
          // builder.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The token from beginMessage must be returned here before build() so the reader leaves this
    // message's scope.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX760fbbb2c85a43dc source = (FuncParamsX760fbbb2c85a43dc) value;
    // Each counter is written as an int64 varint; negative values take 10 bytes, so they are
    // costly on the wire.
    INT64.encodeWithTag(writer, 1, source.progress);
    INT64.encodeWithTag(writer, 2, source.uploaded_bytes);
    INT64.encodeWithTag(writer, 3, source.total_bytes);
    if (source._molten_ctx != null) {
        BYTES.encodeWithTag(writer, 255, source._molten_ctx);
    }
    writer.writeBytes(source.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    FuncParamsX760fbbb2c85a43dc source = (FuncParamsX760fbbb2c85a43dc) value;
    int size = 0;
    // A counter of 50 costs 2 bytes (a one-byte key and a one-byte varint), and 300 costs 3
    // because 300 needs two varint bytes.
    size += INT64.encodedSizeWithTag(1, source.progress);
    size += INT64.encodedSizeWithTag(2, source.uploaded_bytes);
    size += INT64.encodedSizeWithTag(3, source.total_bytes);
    // A null context adds nothing; otherwise the tag 255 key alone takes 2 bytes.
    size += source._molten_ctx != null ? BYTES.encodedSizeWithTag(255, source._molten_ctx) : 0;
    size += source.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are dropped; all three counters and the context are kept.
    UploadProgressBuilder builder = ((FuncParamsX760fbbb2c85a43dc) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
