/*
 * Converts CreateGatewayChatFuncReturn messages to and from protobuf wire bytes. decode reads a
 * required nested CreateGatewayChatResponse at tag 1 and an optional byte string at tag 255, keeps
 * any other tag as an unknown field, and rejects input that lacks tag 1. encode and encodedSize
 * both write tag 1 every time and tag 255 only when _molten_ctx is non-null, then append the
 * unknown bytes.
 */
package app.proto.codec;


import axon.proto.CreateGatewayChatFuncReturn;
public final class CreateGatewayChatFuncReturnAdapter extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.CreateGatewayChatReturnBuilder builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.CreateGatewayChatReturnBuilder();
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // The nested message is decoded by its own adapter from the length-delimited bytes of
          // this field.
          builder.ret = (axon.proto.CreateGatewayChatResponse) axon.proto.CreateGatewayChatResponse.ADAPTER.decode(reader);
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
    // Checked after endMessage, so the whole message has been consumed before a missing ret is
    // reported; a payload without tag 1 fails here instead of producing a message whose ret is
    // null.
    if (builder.ret == null) {
      throw com.squareup.wire.internal.Internal.missingRequiredFields(builder.ret, "ret");
    }
    // The message is built from the decoded fields and the collected unknown fields in a single
    // constructor call.
    return new axon.proto.CreateGatewayChatFuncReturn(builder.ret, builder.ctx, builder.buildUnknownFields());
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.CreateGatewayChatFuncReturn instance;

    instance = (axon.proto.CreateGatewayChatFuncReturn) value;
    axon.proto.CreateGatewayChatResponse.ADAPTER.encodeWithTag(writer, 1, instance.ret);
    // Tag 255 is written only when present, so a message without context encodes to just tag 1
    // plus any unknown bytes.
    if (instance._molten_ctx != null) {
      com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 255, instance._molten_ctx);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.CreateGatewayChatFuncReturn instance;
    int size;

    instance = (axon.proto.CreateGatewayChatFuncReturn) value;
    size = axon.proto.CreateGatewayChatResponse.ADAPTER.encodedSizeWithTag(1, instance.ret);
    if (instance._molten_ctx != null) {
      // Tag 255 with the length-delimited wire type has a key of (255 << 3) | 2 = 2042, which
      // needs two varint bytes. A 3-byte context therefore adds 2 + 1 length byte + 3 = 6 bytes.
      size = size + com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx);
    }
    return size + instance.unknownFields().size();
  }

  public CreateGatewayChatFuncReturnAdapter(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Redaction keeps ret and the context bytes and clears only the unknown fields.
    CreateGatewayChatReturnBuilder builder = ((CreateGatewayChatFuncReturn) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
