/*
 * Converts FuncReturnFileShareInfo messages to and from protobuf bytes. decode takes a
 * FileShareInfoResponse from tag 1 and optional bytes from tag 255, and it rejects a message that
 * has no tag 1. encode writes ret without a null test and writes _molten_ctx only when it is set.
 * encodedSize mirrors encode term by term. redact copies the value through its builder and drops
 * only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FileShareInfoResponse;
import axon.proto.FuncReturnFileShareInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnFileShareInfoAdapter extends ProtoAdapter<FuncReturnFileShareInfo> {
  public FuncReturnFileShareInfoAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnFileShareInfo> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnFileShareInfo decode(ProtoReader reader) throws IOException {
    FileShareInfoReturnBuilder builder = new FileShareInfoReturnBuilder();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1. A repeated tag 1 replaces the earlier response rather
    // than merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.fileShareInfo = FileShareInfoResponse.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Any other tag is decoded raw and kept, so it is written back unchanged by encode.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    FileShareInfoResponse fileShareInfo = builder.fileShareInfo;
    // A message without tag 1 fails here with an exception naming "ret", so decode never returns a
    // value whose ret is null.
    if (fileShareInfo == null) {
      throw Internal.missingRequiredFields(fileShareInfo, "ret");
    }
    return new FuncReturnFileShareInfo(builder.fileShareInfo, builder.extraBytes,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnFileShareInfo value) throws IOException {
    // No null guard here, because decode never lets ret be null.
    FileShareInfoResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnFileShareInfo value) {
    // For example, a ret that encodes to 10 bytes costs 1 key byte, 1 length byte and 10 content
    // bytes, 12 in all. The tag 255 field adds a two-byte key on top of its length and content.
    return FileShareInfoResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncReturnFileShareInfo redact(FuncReturnFileShareInfo value) {
    FileShareInfoReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
