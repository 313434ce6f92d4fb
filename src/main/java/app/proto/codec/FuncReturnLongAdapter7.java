/*
 * Protobuf codec for FuncReturnValue, which holds a required 64-bit ret at field 1 and an optional
 * context at field 255. Decode fills a builder and throws if ret never arrived. Encode and
 * encodedSize both handle ret first, then the context when it is set, then the unknown fields, in
 * the same order.
 */
package app.proto.codec;

import axon.proto.FuncReturnValue;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnLongAdapter7 extends ProtoAdapter {
  public FuncReturnLongAdapter7(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FuncReturnValueBuilder builder = new FuncReturnValueBuilder();
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          // INT64 is a plain varint, so a negative value is read from a ten-byte encoding.
          builder.ret = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Field 1 is required: a message without it fails here instead of building with a null ret.
    if (builder.ret == null) throw Internal.missingRequiredFields(builder.ret, "ret");
    return new FuncReturnValue(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    FuncReturnValue message = (FuncReturnValue)thiz;
    ProtoAdapter.INT64.encodeWithTag(writer, 1, message.ret);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    FuncReturnValue message = (FuncReturnValue)thiz;
    int size = 0;
    // Key byte 8 (tag 1, varint) plus the value's varint: 300 takes 2 bytes for 3 in all, and any
    // negative value takes 10 bytes for 11.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, message.ret);
    if (message._molten_ctx != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    FuncReturnValueBuilder builder = ((FuncReturnValue) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
