/*
 * Converts FuncReturnLong2 messages to and from protobuf wire bytes. decode reads a required int64
 * at tag 1 and optional context bytes at tag 255, keeps any other tag as an unknown field, and
 * fails when tag 1 is absent. encode and encodedSize write tag 1 every time and tag 255 only when
 * _molten_ctx is non-null, then add the unknown bytes.
 */
package app.proto.codec;


import axon.proto.FuncReturnLong2;
public final class FuncReturnInt64Adapter extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.FuncReturnLongBuilder2 builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.FuncReturnLongBuilder2();
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // INT64 uses plain varint encoding, so negative values always take ten bytes on the
          // wire.
          builder.ret = (java.lang.Long) com.squareup.wire.ProtoAdapter.INT64.decode(reader);
          break;

        case 255:
          builder.ctx = (okio.ByteString) com.squareup.wire.ProtoAdapter.BYTES.decode(reader);
          break;

        default: {
          fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Checked after the whole message has been consumed; a payload without tag 1 is rejected
    // instead of yielding a null ret.
    if (builder.ret == null) {
      throw com.squareup.wire.internal.Internal.missingRequiredFields(builder.ret, "ret");
    }
    return new axon.proto.FuncReturnLong2(builder.ret, builder.ctx, builder.buildUnknownFields());
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.FuncReturnLong2 instance;

    instance = (axon.proto.FuncReturnLong2) value;
    com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, instance.ret);
    if (instance._molten_ctx != null) {
      com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 255, instance._molten_ctx);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.FuncReturnLong2 instance;
    int size;

    instance = (axon.proto.FuncReturnLong2) value;
    // For example, ret = 1 takes 1 key byte + 1 value byte = 2 bytes, while ret = -1 takes 1 + 10
    // = 11 bytes.
    size = com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(1, instance.ret);
    if (instance._molten_ctx != null) {
      size = size + com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx);
    }
    // The unknown-field ByteString length matches the raw bytes that encode appends with
    // writeBytes.
    return size + instance.unknownFields().size();
  }

  public FuncReturnInt64Adapter(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Redaction keeps ret and the context and clears only the unknown fields.
    FuncReturnLongBuilder2 builder = ((FuncReturnLong2) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
