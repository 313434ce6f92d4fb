/*
 * Converts a function result message with Wire: a profile files return at tag 1, an error at tag 2
 * and molten context bytes at tag 255. decode gathers these fields in a ResultBuilderFourth2 and
 * constructs the message directly. encode writes each non-null field in that order, followed by
 * the unknown bytes, and encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXa2b4201dde245150;
import axon.proto.ProfileFilesFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter7 extends ProtoAdapter<FuncResultXa2b4201dde245150> {
  public FuncResultAdapter7(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final FuncResultXa2b4201dde245150 decode(ProtoReader protoReader) throws IOException {
    FuncResultXa2b4201dde245150 ret;
    ResultBuilderFourth2 builder;
    FuncResultXa2b4201dde245150 result;
    builder = new ResultBuilderFourth2();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1)
        break; 
      // The nested checks send tags 1, 2 and 255 to their fields and every other tag to the
      // unknown fields. Tag 1 needs no continue because its assignment is the last statement of
      // the loop body.
      if (tag != 1) {
        if (tag != 2) {
          if (tag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            continue;
          } 
          builder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
          continue;
        } 
        builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(protoReader);
        continue;
      } 
      builder.ret = ProfileFilesFuncReturn.ADAPTER.decode(protoReader);
    } 
    protoReader.endMessage(token);
    // No field is required here. ret, err and the context may each be null, and ret and err may
    // both be set if both tags are present.
    result = new FuncResultXa2b4201dde245150(builder.ret, builder.err, builder._molten_ctx, builder.buildUnknownFields());
    ret = result;
    return ret;
  }

  @Override
  public final void encode(ProtoWriter protoWriter, FuncResultXa2b4201dde245150 value) throws IOException {
    FuncResultXa2b4201dde245150 message = value;
    ProfileFilesFuncReturn funcReturn = message.ret;
    if (funcReturn != null)
      ProfileFilesFuncReturn.ADAPTER.encodeWithTag(protoWriter, 1, funcReturn); 
    FuncErrorXeced0ab617acf7e1 funcError = message.err;
    if (funcError != null)
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(protoWriter, 2, funcError); 
    ByteString byteString = message._molten_ctx;
    if (byteString != null)
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString); 
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(FuncResultXa2b4201dde245150 value) {
    FuncResultXa2b4201dde245150 message = value;
    ProfileFilesFuncReturn funcReturn = message.ret;
    int encoded1 = 0;
    if (funcReturn != null)
      encoded1 = ProfileFilesFuncReturn.ADAPTER.encodedSizeWithTag(1, funcReturn); 
    FuncErrorXeced0ab617acf7e1 funcError = message.err;
    int encoded2 = encoded1 + ((funcError != null) ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, funcError) : 0);
    ByteString byteString = message._molten_ctx;
    // Tag 255 needs a two-byte key, because 255 × 8 + 2 = 2042 is above 127. So 4 context bytes
    // cost 2 + 1 + 4 = 7 bytes.
    return encoded2 + ((byteString != null) ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + message.unknownFields().size();
  }

  @Override
  public FuncResultXa2b4201dde245150 redact(FuncResultXa2b4201dde245150 value) {
    ResultBuilderFourth2 builder = value.newBuilder();
    // Only unknown fields are removed; ret, err and the context bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
