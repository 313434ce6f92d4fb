/*
 * Converts FuncResultX9426f923eb0693f5 messages to and from protobuf wire bytes. decode fills a
 * FuncResultReturnAltBuilder3 with an optional nested MessageFeedbackFuncReturn at tag 1, an
 * optional FuncErrorXeced0ab617acf7e1 at tag 2 and optional context bytes at tag 255. Other tags
 * become unknown fields. Unlike the required-field adapters, no field is checked: a message with
 * none of the three decodes with all of them null. encode and encodedSize skip each null field the
 * same way.
 */
package app.proto.codec;


import axon.proto.MessageFeedbackFuncReturn;
public final class FuncResultAdapter4 extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.FuncResultReturnAltBuilder3 builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.FuncResultReturnAltBuilder3();
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // Each nested value is decoded by its own type's ADAPTER from this field's
          // length-delimited bytes.
          builder.ret = (axon.proto.MessageFeedbackFuncReturn) axon.proto.MessageFeedbackFuncReturn.ADAPTER.decode(reader);
          break;

        case 2:
          builder.err = (axon.proto.FuncErrorXeced0ab617acf7e1) axon.proto.FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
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
    // The constructor receives ret and err exactly as decoded; both may be non-null, or both null,
    // because decode does not enforce that only one is set.
    return new axon.proto.FuncResultX9426f923eb0693f5(builder.ret, builder.err, builder.ctx, builder.buildUnknownFields());
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.FuncResultX9426f923eb0693f5 instance;

    instance = (axon.proto.FuncResultX9426f923eb0693f5) value;
    // Each field is guarded separately, so an absent ret or err contributes no bytes.
    if (instance.ret != null) {
      axon.proto.MessageFeedbackFuncReturn.ADAPTER.encodeWithTag(writer, 1, instance.ret);
    }
    if (instance.err != null) {
      axon.proto.FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, instance.err);
    }
    if (instance._molten_ctx != null) {
      com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 255, instance._molten_ctx);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.FuncResultX9426f923eb0693f5 instance;
    int size;

    instance = (axon.proto.FuncResultX9426f923eb0693f5) value;
    // Starts at 0 because every field may be absent; an empty message with no unknown fields has
    // size 0. Assigning rather than adding for ret is equivalent here since size is still 0 at
    // that point.
    size = 0;
    if (instance.ret != null) {
      size = axon.proto.MessageFeedbackFuncReturn.ADAPTER.encodedSizeWithTag(1, instance.ret);
    }
    if (instance.err != null) {
      size = size + axon.proto.FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, instance.err);
    }
    if (instance._molten_ctx != null) {
      size = size + com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx);
    }
    return size + instance.unknownFields().size();
  }

  public FuncResultAdapter4(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override public Object redact(Object value) {
    // Redaction copies the message and clears only the unknown fields, leaving ret, err and the
    // context unchanged.
    app.proto.codec.FuncResultReturnAltBuilder3 builder = ((axon.proto.FuncResultX9426f923eb0693f5) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
