/*
 * Converts a function return with Wire: a GetAnyClawProfileResponse at tag 1 and optional molten
 * context bytes at tag 255. decode collects them in a ClawProfileReturnBuilder and requires the
 * response. encode writes tag 1, then tag 255 when it is present, then the unknown bytes, and
 * encodedSize adds up the same pieces.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1fe3f9927914b260;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetAnyClawProfileReturnAdapter extends ProtoAdapter<FuncReturnX1fe3f9927914b260> {
  public GetAnyClawProfileReturnAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncReturnX1fe3f9927914b260 decode(ProtoReader protoReader) throws IOException {
    FuncReturnX1fe3f9927914b260 ret;
    ClawProfileReturnBuilder builder;
    FuncReturnX1fe3f9927914b260 result;
    builder = new ClawProfileReturnBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1)
        break; 
      // Tag 1 skips this block and reaches the assignment below it. Tag 255 reads the context
      // bytes, and every other tag is kept as an unknown field.
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        } 
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      } 
      builder.ret = GetAnyClawProfileResponse.ADAPTER.decode(protoReader);
    } 
    protoReader.endMessage(token);
    GetAnyClawProfileResponse getAnyClawProfileResponse = builder.ret;
    // The check runs only after the whole message has been read, so a ret that appears anywhere,
    // even after tag 255, satisfies it. Without ret, decoding throws an exception naming the
    // field.
    if (getAnyClawProfileResponse != null) {
      result = new FuncReturnX1fe3f9927914b260(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
      ret = result;
      return ret;
    } 
    throw Internal.missingRequiredFields(getAnyClawProfileResponse, "ret");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, FuncReturnX1fe3f9927914b260 value) throws IOException {
    FuncReturnX1fe3f9927914b260 message = value;
    // ret is written without a null check, since a message produced by decode always has it.
    GetAnyClawProfileResponse.ADAPTER.encodeWithTag(protoWriter, 1, message.ret);
    ByteString byteString = message._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString); 
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(FuncReturnX1fe3f9927914b260 value) {
    FuncReturnX1fe3f9927914b260 message = value;
    int encoded1 = GetAnyClawProfileResponse.ADAPTER.encodedSizeWithTag(1, message.ret);
    ByteString byteString = message._molten_ctx;
    return encoded1 + ((byteString != null) ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + message.unknownFields().size();
  }

  @Override
  public FuncReturnX1fe3f9927914b260 redact(FuncReturnX1fe3f9927914b260 value) {
    ClawProfileReturnBuilder builder = value.newBuilder();
    // Only unknown fields are removed; the response itself is kept unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
