/*
 * Serialises FuncReturnX93aeacd0a93b9c08, a message with a required int64 ret on tag 1 and
 * optional bytes on tag 255, using Wire. decode gathers tags into a LongSizeFuncReturnBuilder,
 * fails if ret never appeared, and otherwise constructs the message directly. Other tags are
 * retained as unknown fields, and encode writes them back raw after the known ones.
 */
package app.proto.codec;

import axon.proto.FuncReturnX93aeacd0a93b9c08;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Declares no fields, so it carries nothing between calls.
 */
public final class FuncReturnCtxAdapter extends ProtoAdapter<FuncReturnX93aeacd0a93b9c08> {
  public FuncReturnCtxAdapter(FieldEncoding fieldEncoding, Class<FuncReturnX93aeacd0a93b9c08> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncReturnX93aeacd0a93b9c08 decode(ProtoReader reader) throws IOException {
    final LongSizeFuncReturnBuilder builder = new LongSizeFuncReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = ProtoAdapter.INT64.decode(reader); break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        }
        // An unrecognised tag is read with the raw adapter for its wire encoding, so skipping it
        // never desynchronises the reader.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // Input with no tag 1 ends decoding with an exception instead of a message holding a null ret.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new FuncReturnX93aeacd0a93b9c08(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(FuncReturnX93aeacd0a93b9c08 value) {
    // For example, ret 300 with no tag 255 costs 1 key byte + 2 varint bytes = 3 bytes, plus the
    // unknown-field bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, FuncReturnX93aeacd0a93b9c08 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX93aeacd0a93b9c08 redact(FuncReturnX93aeacd0a93b9c08 value) {
    // Keeps ret and the tag 255 bytes and clears only the unknown fields.
    LongSizeFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
