/*
 * Encodes and decodes FuncReturnX556c17580ba269e2, a message with an int64 at tag 1 and bytes at
 * tag 255. decode fills a FuncReturnX556c17580ba269e2Builder and rejects a message without tag 1.
 * It then constructs the result from the builder's ret, byte string and unknown fields. encode
 * writes tag 1, then tag 255 if it is non-null, then the unknown bytes. encodedSize counts the
 * same pieces, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX556c17580ba269e2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnLongAdapterAlt extends ProtoAdapter {
  public FuncReturnLongAdapterAlt(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncReturnX556c17580ba269e2Builder funcReturnLongAltBuilder2 = new FuncReturnX556c17580ba269e2Builder();
    // The token must be passed back to endMessage after the loop ends on -1.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        funcReturnLongAltBuilder2.ret = ProtoAdapter.INT64.decode(protoReader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        funcReturnLongAltBuilder2.addUnknownField(
            nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        funcReturnLongAltBuilder2.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    // The check comes after endMessage, once every tag has been read. If tag 1 never appeared,
    // decode throws the exception from Internal.missingRequiredFields, naming "ret".
    Long l = funcReturnLongAltBuilder2.ret;
    if (l == null) {
      throw Internal.missingRequiredFields(l, "ret");
    }
    return new FuncReturnX556c17580ba269e2(
        funcReturnLongAltBuilder2.ret,
        funcReturnLongAltBuilder2.moltenCtx,
        funcReturnLongAltBuilder2.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncReturnX556c17580ba269e2 funcReturnX556c17580ba269e2 = (FuncReturnX556c17580ba269e2) obj;
    // ret at tag 1 is passed without a null check; the bytes at tag 255 are written only when
    // non-null.
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturnX556c17580ba269e2.ret);
    ByteString byteString = funcReturnX556c17580ba269e2._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown bytes go last so they survive a decode-then-encode round trip.
    protoWriter.writeBytes(funcReturnX556c17580ba269e2.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncReturnX556c17580ba269e2 funcReturnX556c17580ba269e2 = (FuncReturnX556c17580ba269e2) obj;
    int encodedSizeWithTag =
        ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnX556c17580ba269e2.ret);
    ByteString byteString = funcReturnX556c17580ba269e2._molten_ctx;
    // This must equal what encode writes. An int64 ret of 1 costs 2 bytes at tag 1, and 4 bytes of
    // _molten_ctx cost 7 bytes, because the tag-255 key takes 2 bytes and the length 1.
    return funcReturnX556c17580ba269e2.unknownFields().size()
        + encodedSizeWithTag
        + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnX556c17580ba269e2Builder builder = ((FuncReturnX556c17580ba269e2) value).newBuilder();
    // Only unknown fields are cleared; ret and _molten_ctx are copied unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
