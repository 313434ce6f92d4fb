/*
 * Reads and writes FuncReturnX1a59ffc3a6787e2a messages in protobuf wire format through Wire.
 * decode stores a MemoriesSettingsResponse from tag 1 and bytes from tag 255 in a
 * MemoriesSettingsReturnBuilder, then calls the message constructor directly. Neither field is
 * required. encode and encodedSize each skip a null ret or _molten_ctx, so the two methods share
 * one set of null tests that must stay in step. redact copies the value and clears only its
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1a59ffc3a6787e2a;
import axon.proto.MemoriesSettingsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnMemoriesSettingsAdapter extends ProtoAdapter<FuncReturnX1a59ffc3a6787e2a> {
  public FuncReturnMemoriesSettingsAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnX1a59ffc3a6787e2a> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnX1a59ffc3a6787e2a decode(ProtoReader reader) throws IOException {
    MemoriesSettingsReturnBuilder builder = new MemoriesSettingsReturnBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. A repeated tag keeps only its last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.memories = MemoriesSettingsResponse.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Unknown tags are preserved with their wire encoding so they survive a decode and
        // re-encode.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The builder's fields go straight into the constructor, so a message that lacks tag 1 still
    // decodes and leaves ret null.
    return new FuncReturnX1a59ffc3a6787e2a(builder.memories, builder.extraBytes,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX1a59ffc3a6787e2a value) throws IOException {
    if (value.ret != null) {
      MemoriesSettingsResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnX1a59ffc3a6787e2a value) {
    // An absent field counts 0. The tag 255 field costs two key bytes because its key, 2042, is a
    // two-byte varint.
    return (value.ret != null ? MemoriesSettingsResponse.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncReturnX1a59ffc3a6787e2a redact(FuncReturnX1a59ffc3a6787e2a value) {
    MemoriesSettingsReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
