/*
 * Converts a function return with Wire: a required int64 at tag 1 and optional molten context
 * bytes at tag 255. It follows the same read, check, write and size steps as the other function
 * return adapters.
 */
package app.proto.codec;

import axon.proto.LongIdFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ReturnLongAdapter extends ProtoAdapter<LongIdFuncReturn> {
  public ReturnLongAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final LongIdFuncReturn decode(ProtoReader protoReader) throws IOException {
    LongIdFuncReturn ret;
    LongIdFuncReturnBuilder builder;
    LongIdFuncReturn result;
    builder = new LongIdFuncReturnBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1)
        break; 
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        } 
        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      } 
      // A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
      builder.ret = ProtoAdapter.INT64.decode(protoReader);
    } 
    protoReader.endMessage(token);
    Long retValue = builder.ret;
    // If tag 1 is missing, ret stays null and decoding throws an exception with the field name. A
    // value of 0 that was actually sent still counts as present.
    if (retValue != null) {
      result = new LongIdFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
      ret = result;
      return ret;
    } 
    throw Internal.missingRequiredFields(retValue, "ret");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, LongIdFuncReturn value) throws IOException {
    LongIdFuncReturn message = value;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, message.ret);
    ByteString byteString = message._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString); 
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(LongIdFuncReturn value) {
    LongIdFuncReturn message = value;
    // The int64 is sized as a varint after a one-byte key. For example, a ret of 300 takes 1 + 2 =
    // 3 bytes, and any negative value takes 1 + 10 = 11 bytes.
    int encoded1 = ProtoAdapter.INT64.encodedSizeWithTag(1, message.ret);
    ByteString byteString = message._molten_ctx;
    return encoded1 + ((byteString != null) ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + message.unknownFields().size();
  }

  @Override
  public LongIdFuncReturn redact(LongIdFuncReturn value) {
    LongIdFuncReturnBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; the number and the context bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
