/*
 * Reads and writes FuncReturnInt64 messages, using ProtoAdapter.INT64 for ret and
 * ProtoAdapter.BYTES for the context held in _molten_ctx. Decoded values accumulate in a
 * FuncReturnLongAltBuilder. At the end of the message a null ret raises the missing-field error;
 * otherwise the message constructor receives ret, the context and the unknown fields. encode and
 * encodedSize walk the same fields in the same order, so the reported size matches the written
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnInt64;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for FuncReturnInt64. Ret at tag 1 is required and _molten_ctx at tag 255 is
 * optional. Other tags are kept as unknown fields.
 */
public final class FuncReturnInt64Adapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncReturnLongAltBuilder builder = new FuncReturnLongAltBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        Long ret = builder.ret;
        if (ret == null) {
          throw Internal.missingRequiredFields(ret, "ret");
        }
        return new FuncReturnInt64(builder.ret, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        // Tags other than 1 and 255 are decoded by their wire encoding and stored, and encode
        // writes them back after the known fields.
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      builder.ret = ProtoAdapter.INT64.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    FuncReturnInt64 message = (FuncReturnInt64)object;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, message.ret);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    FuncReturnInt64 message = (FuncReturnInt64)object;
    // Example: a ret of 300 needs a key byte plus a two-byte varint, 3 bytes. With no context, the
    // total is 3 plus any unknown bytes.
    int size = ProtoAdapter.INT64.encodedSizeWithTag(1, message.ret) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncReturnInt64Adapter2(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Unknown fields are removed; ret and the context survive unchanged.
    FuncReturnLongAltBuilder builder = ((FuncReturnInt64) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
