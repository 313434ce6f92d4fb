/*
 * Moves LongLimitFuncReturn between Wire bytes and objects. decode loops over tags into a
 * LongLimitFuncReturnBuilder, requires ret before building, and passes ret, the optional bytes and
 * the unknown fields to the constructor. encodedSize must match encode byte for byte: both write
 * tag 1, then tag 255 only when set, then the unknown-field bytes.
 */
package app.proto.codec;

import axon.proto.LongLimitFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for LongLimitFuncReturn. Tag 1 is a required int64 ret, tag 255 is optional
 * bytes, and unrecognised tags are retained.
 */
public final class FuncReturnRetAdapter extends ProtoAdapter<LongLimitFuncReturn> {
  public FuncReturnRetAdapter(FieldEncoding fieldEncoding, Class<LongLimitFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final LongLimitFuncReturn decode(ProtoReader reader) throws IOException {
    final LongLimitFuncReturnBuilder builder = new LongLimitFuncReturnBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message is consumed; a duplicate tag 1 overwrites the earlier
    // ret.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = ProtoAdapter.INT64.decode(reader); break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value); break;
        }
      }
    }
    reader.endMessage(token);
    // The null check is the only place ret's presence is enforced, so removing it would let a null
    // ret reach the constructor.
    if (builder.ret == null) {
      throw Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new LongLimitFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public final int encodedSize(LongLimitFuncReturn value) {
    // For example, ret 1 with no tag 255 and no unknown fields sizes to 2 bytes: key 0x08 plus
    // value 0x01.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, LongLimitFuncReturn value) throws IOException {
    // Tag 1 is written first, then tag 255 when present, in the same order encodedSize counts
    // them.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LongLimitFuncReturn redact(LongLimitFuncReturn value) {
    // Clears only unknown fields; ret and the tag 255 bytes stay.
    LongLimitFuncReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
