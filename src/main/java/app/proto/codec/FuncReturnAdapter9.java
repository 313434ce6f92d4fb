/*
 * Encodes and decodes FuncReturnX16862d7d10ad1e98, whose required int64 ret sits at tag 1 and
 * whose optional context bytes sit at tag 255. decode loops over tags into a FuncReturnBuilder4
 * and throws after the message ends if ret never appeared; encode always writes ret, adds the
 * context only when present and appends unknown bytes, while encodedSize adds up the same parts.
 * redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX16862d7d10ad1e98;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAdapter9 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncReturnBuilder4 builder = new FuncReturnBuilder4();
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Any other tag is kept with its original wire encoding so it survives re-encoding.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            // tag 255 carries the molten call context
            builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          // INT64 reads a plain varint; a repeated tag 1 replaces the earlier value.
          builder.ret = ProtoAdapter.INT64.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        Long l = builder.ret;
        // A ret of 0 still counts as present, because only a missing tag 1 leaves it null.
        if (l != null) {
          return new FuncReturnX16862d7d10ad1e98(builder.ret, builder.ctx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(l, "ret");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncReturnX16862d7d10ad1e98 func_Return_channel_GetHybridAgentEventsSinceIdSync = (FuncReturnX16862d7d10ad1e98) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, func_Return_channel_GetHybridAgentEventsSinceIdSync.ret);
    ByteString byteString = func_Return_channel_GetHybridAgentEventsSinceIdSync._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(func_Return_channel_GetHybridAgentEventsSinceIdSync.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncReturnX16862d7d10ad1e98 func_Return_channel_GetHybridAgentEventsSinceIdSync = (FuncReturnX16862d7d10ad1e98) obj;
    // INT64 uses a varint: ret 300 costs 1 key byte + 2 value bytes = 3, while any negative ret
    // takes the full 10-byte varint, 11 bytes in total.
    int encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, func_Return_channel_GetHybridAgentEventsSinceIdSync.ret);
    ByteString byteString = func_Return_channel_GetHybridAgentEventsSinceIdSync._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + func_Return_channel_GetHybridAgentEventsSinceIdSync.unknownFields().size();
  }

  public FuncReturnAdapter9(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnBuilder4 builder = ((FuncReturnX16862d7d10ad1e98) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
