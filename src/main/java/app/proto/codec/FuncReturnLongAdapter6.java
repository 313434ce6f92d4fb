/*
 * Turns FuncReturnLong5 messages into bytes and back. decode gathers tags into a
 * FuncReturnX39d07b3abb02c612Builder. After checking that tag 1 was seen, it builds
 * FuncReturnLong5 straight from the builder's fields. encode and encodedSize pass tag 1 without a
 * null check and include tag 255 only when it is non-null. redact strips the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong5;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Codec for FuncReturnLong5: a required int64 at tag 1 and optional bytes at tag 255.
 */
public final class FuncReturnLongAdapter6 extends ProtoAdapter {
  public FuncReturnLongAdapter6(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncReturnX39d07b3abb02c612Builder funcReturnLongBuilder5 = new FuncReturnX39d07b3abb02c612Builder();
    // The token from beginMessage must be handed to endMessage once nextTag returns -1.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        funcReturnLongBuilder5.ret = ProtoAdapter.INT64.decode(protoReader);
      } else if (nextTag != 255) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        funcReturnLongBuilder5.addUnknownField(
            nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        funcReturnLongBuilder5.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    // The check runs after endMessage so the whole message is consumed first. With no tag 1,
    // decode throws the exception made by Internal.missingRequiredFields, which names "ret".
    Long l = funcReturnLongBuilder5.ret;
    if (l == null) {
      throw Internal.missingRequiredFields(l, "ret");
    }
    // The message is constructed from the builder's three parts here, including the unknown fields
    // collected above.
    return new FuncReturnLong5(
        funcReturnLongBuilder5.ret,
        funcReturnLongBuilder5.moltenCtx,
        funcReturnLongBuilder5.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncReturnLong5 funcReturnX39d07b3abb02c612 = (FuncReturnLong5) obj;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, funcReturnX39d07b3abb02c612.ret);
    ByteString byteString = funcReturnX39d07b3abb02c612._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    // Unknown fields follow tags 1 and 255 so a round trip keeps them.
    protoWriter.writeBytes(funcReturnX39d07b3abb02c612.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncReturnLong5 funcReturnX39d07b3abb02c612 = (FuncReturnLong5) obj;
    int encodedSizeWithTag =
        ProtoAdapter.INT64.encodedSizeWithTag(1, funcReturnX39d07b3abb02c612.ret);
    ByteString byteString = funcReturnX39d07b3abb02c612._molten_ctx;
    // Tag 255 needs a 2-byte key, so a 3-byte _molten_ctx adds 6 bytes: 2 key bytes, 1 length byte
    // and 3 data bytes.
    return funcReturnX39d07b3abb02c612.unknownFields().size()
        + encodedSizeWithTag
        + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnX39d07b3abb02c612Builder builder = ((FuncReturnLong5) value).newBuilder();
    // ret and _molten_ctx are kept; only unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
