/*
 * Converts FuncReturnX9fe60864c01c60b7 to and from bytes. Sizing and writing emit the int64 ret,
 * then any context, then the unknown fields, and decoding rebuilds the same fields through
 * SizeReturnBuilder. Decoding fails when ret is missing.
 */
package app.proto.codec;

import axon.proto.FuncReturnX9fe60864c01c60b7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncReturnX9fe60864c01c60b7: a required int64 ret at tag 1 and optional bytes context at tag 255.
 */
public final class FuncReturnInt64Adapter5 extends ProtoAdapter<FuncReturnX9fe60864c01c60b7> {
  public FuncReturnInt64Adapter5(FieldEncoding fieldEncoding, Class<FuncReturnX9fe60864c01c60b7> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(FuncReturnX9fe60864c01c60b7 funcReturnSize) {
    int size = 0;
    // int64 uses a plain varint, so ret = 300 costs 3 bytes (one key byte, two value bytes), while
    // any negative value costs 11 because it is sign-extended to ten varint bytes.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnSize.ret);
    size += funcReturnSize._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcReturnSize._molten_ctx) : 0;
    size += funcReturnSize.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX9fe60864c01c60b7 funcReturnSize) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, funcReturnSize.ret);
    if (funcReturnSize._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, funcReturnSize._molten_ctx);
    writer.writeBytes(funcReturnSize.unknownFields());
  }

  @Override
  public FuncReturnX9fe60864c01c60b7 decode(ProtoReader reader) throws IOException {
    SizeReturnBuilder builder = new SizeReturnBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // Stored in builder.size, which the constructor below receives as ret.
          builder.size = ProtoAdapter.INT64.decode(reader);
          break;
        case 255:
          // Context bytes are kept as read and written back at tag 255 when the message is
          // re-encoded.
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // The error names the wire field ret, the name of tag 1.
    if (builder.size == null) throw Internal.missingRequiredFields(builder.size, "ret");
    return new FuncReturnX9fe60864c01c60b7(builder.size, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnX9fe60864c01c60b7 redact(FuncReturnX9fe60864c01c60b7 value) {
    SizeReturnBuilder builder = value.newBuilder();
    // Redaction keeps ret and the context; only unknown tags are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
