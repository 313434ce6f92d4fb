/*
 * Converts FileListReturn to and from protobuf bytes. It carries a required FileListResult at tag
 * 1 and an optional byte string at tag 255. Other tags are kept as unknown fields and written back
 * last. decode rejects input that lacks tag 1, and encode and encodedSize apply the same null
 * guard to tag 255.
 */
package app.proto.codec;

import axon.proto.FileListResult;
import axon.proto.FileListReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FileListReturnAdapter extends ProtoAdapter<FileListReturn> {
  public FileListReturnAdapter(FieldEncoding fieldEncoding,
      Class<FileListReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FileListReturn decode(ProtoReader reader) throws IOException {
    FileListReturnBuilder builder = new FileListReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = FileListResult.ADAPTER.decode(reader); break;
        // At tag 255 the key is 255*8+2 = 2042, which needs two varint bytes instead of one.
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The required check waits until the message has ended, because tag 1 could still arrive after
    // tag 255.
    reader.endMessage(token);
    // "ret" is a required field.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    // moltenCtx stays null when tag 255 is absent, and encode then leaves it out.
    return new FileListReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FileListReturn value) throws IOException {
    // ret is written without a guard, since decode never produces a FileListReturn without it.
    FileListResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FileListReturn value) {
    // For example, a 4-byte moltenCtx adds 2 key bytes, 1 length byte and 4 data bytes, 7 in all.
    return FileListResult.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FileListReturn redact(FileListReturn value) {
    FileListReturnBuilder builder = value.newBuilder();
    // The result and the byte string are kept; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
