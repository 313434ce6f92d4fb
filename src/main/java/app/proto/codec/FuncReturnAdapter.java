/*
 * Serialises FuncReturnXebe6f5450f3e935e: a required int64 ret at tag 1 plus optional bytes at tag
 * 255, using the same builder loop as the other adapters here. Unknown tags are kept in decode and
 * appended last by encode. A value that passes through unchanged therefore re-encodes with its
 * extra fields intact.
 */
package app.proto.codec;

import axon.proto.FuncReturnXebe6f5450f3e935e;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAdapter extends ProtoAdapter {
  public FuncReturnAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    LongValueReturnBuilder builder = new LongValueReturnBuilder();

    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        Long ret = builder.ret;
        if (ret != null) {
          return new FuncReturnXebe6f5450f3e935e(builder.ret, builder.ctx, builder.buildUnknownFields());
        }

        // Only an absent tag 1 fails. A ret of zero sent explicitly still decodes, because the
        // check is for null, not for zero.
        throw Internal.missingRequiredFields(ret, "ret");
      }

      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
        }

        builder.ctx = ProtoAdapter.BYTES.decode(reader);
        continue;
      }

      // Each tag 1 overwrites ret, so with two occurrences the last one wins.
      builder.ret = ProtoAdapter.INT64.decode(reader);
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncReturnXebe6f5450f3e935e result = (FuncReturnXebe6f5450f3e935e) value;
    ProtoAdapter.INT64.encodeWithTag(writer, 1, result.ret);
    ByteString ctx = result._molten_ctx;
    if (ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
    }

    writer.writeBytes(result.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncReturnXebe6f5450f3e935e result = (FuncReturnXebe6f5450f3e935e) value;
    // Size of the tag 1 key plus the varint: ret 300 takes one key byte and two varint bytes, 3 in
    // all.
    int retSize = ProtoAdapter.INT64.encodedSizeWithTag(1, result.ret);
    ByteString ctx = result._molten_ctx;
    int size = retSize;
    if (ctx != null) {
      size = retSize + ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
    }

    return size + result.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    LongValueReturnBuilder builder = ((FuncReturnXebe6f5450f3e935e) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
