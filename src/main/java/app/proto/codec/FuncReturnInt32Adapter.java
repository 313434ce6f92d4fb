/*
 * Converts FuncReturnInteger to and from wire bytes, with the int32 ret value handled by
 * ProtoAdapter.INT32 and the context bytes by ProtoAdapter.BYTES. decode fills a
 * FuncReturnIntegerBuilder until the end of the message, verifies that ret was seen, then builds
 * through the message constructor. encode writes ret, the context when it is non-null, and the
 * retained unknown bytes. encodedSize must add exactly the same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnInteger;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncReturnInteger. Int32 ret at tag 1 is required, _molten_ctx at tag 255
 * is optional, and other tags are preserved.
 */
public final class FuncReturnInt32Adapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncReturnIntegerBuilder builder = new FuncReturnIntegerBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        Integer ret = builder.ret;
        // A zero sent on the wire is a present value; only a missing tag 1 causes this error.
        if (ret == null) {
          throw Internal.missingRequiredFields(ret, "ret");
        }
        return new FuncReturnInteger(builder.ret, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      builder.ret = ProtoAdapter.INT32.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncReturnInteger message = (FuncReturnInteger)object;
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, message.ret);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncReturnInteger message = (FuncReturnInteger)object;
    // Example: a ret of 5 costs a key byte and a one-byte varint, 2 bytes. A negative ret such as
    // -1 is sign-extended to a ten-byte varint, 11 bytes.
    int size = ProtoAdapter.INT32.encodedSizeWithTag(1, message.ret) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncReturnInt32Adapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared; ret and the context bytes are kept.
    FuncReturnIntegerBuilder builder = ((FuncReturnInteger) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
