/*
 * Converts session function parameters to and from protobuf bytes with Wire: a string session id,
 * two enums, a nested MoltenFfiInstanceMsg callback and optional bytes at tag 255. decode walks
 * the tags until the message ends and fills a FuncParamsX4d57622a1378bdc2Builder. It turns enum
 * numbers without a matching constant, and unrecognized tags, into unknown fields. encode writes
 * those unknown fields after the declared ones, so a decode and encode round trip keeps them.
 * redact returns a copy with only the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.AsrEntryScene;
import axon.proto.AsrSessionType;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.FuncParamsX4d57622a1378bdc2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Encodes and decodes FuncParamsX4d57622a1378bdc2. encodedSize and encode must cover the same fields with
 * the same null check on _molten_ctx.
 */
public final class SessionFuncParamsAdapter extends ProtoAdapter<FuncParamsX4d57622a1378bdc2> {
  public SessionFuncParamsAdapter(FieldEncoding fieldEncoding,
      Class<FuncParamsX4d57622a1378bdc2> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsX4d57622a1378bdc2 value) {
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id);
    // Each enum is written as a varint of its number behind a one-byte key, so a session type
    // numbered 1 adds 2 bytes.
    size += AsrSessionType.ADAPTER.encodedSizeWithTag(2, value.session_type);
    size += AsrEntryScene.ADAPTER.encodedSizeWithTag(3, value.entry_scene);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, value.callback);
    // Tag 255 takes a two-byte key because (255 << 3) | 2 = 2042 exceeds 127, so an empty but
    // non-null _molten_ctx still adds 2 + 1 = 3 bytes.
    size += value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0;
    return size + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX4d57622a1378bdc2 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id);
    AsrSessionType.ADAPTER.encodeWithTag(writer, 2, value.session_type);
    AsrEntryScene.ADAPTER.encodeWithTag(writer, 3, value.entry_scene);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 4, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsX4d57622a1378bdc2 decode(ProtoReader reader) throws IOException {
    FuncParamsX4d57622a1378bdc2Builder builder = new FuncParamsX4d57622a1378bdc2Builder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.sessionId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          try {
            // On an unmatched number, sessionType keeps its earlier value and the number is stored
            // as a varint under tag 2.
            builder.sessionType = AsrSessionType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // Unrecognized enum values are kept as unknown fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 3:
          try {
            // An unmatched entry scene number is handled the same way and kept under tag 3 instead
            // of failing the decode.
            builder.entryScene = AsrEntryScene.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        case 4:
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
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
  public FuncParamsX4d57622a1378bdc2 redact(FuncParamsX4d57622a1378bdc2 value) {
    FuncParamsX4d57622a1378bdc2Builder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
