/*
 * Converts FuncReturnX1bfe9d074c00a3d4 messages, which carry a list of NoteRecoveryTaskInfo plus
 * optional context bytes, to and from protobuf wire bytes. decode appends one list element for
 * each tag 1 entry, reads tag 255 as context and keeps other tags as unknown fields. Tag 1 is not
 * required: a message with no entries decodes to an empty list. encode writes the list, then the
 * context when non-null, then the unknown bytes, and encodedSize counts the same parts.
 */
package app.proto.codec;

public final class FuncReturnListAdapter2 extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.FuncReturnListBuilder builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.FuncReturnListBuilder();
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          // Each tag 1 occurrence is a separate nested message; appending keeps them in wire
          // order.
          builder.items.add(axon.proto.NoteRecoveryTaskInfo.ADAPTER.decode(reader));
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
    // The builder's list is handed straight to the constructor along with the context and unknown
    // fields.
    return new axon.proto.FuncReturnX1bfe9d074c00a3d4(builder.items, builder.ctx, builder.buildUnknownFields());
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.FuncReturnX1bfe9d074c00a3d4 instance;

    instance = (axon.proto.FuncReturnX1bfe9d074c00a3d4) value;
    // asRepeated writes one tagged entry per element; an empty list contributes no bytes.
    axon.proto.NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, instance.ret);
    if (instance._molten_ctx != null) {
      com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 255, instance._molten_ctx);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.FuncReturnX1bfe9d074c00a3d4 instance;
    int size;

    instance = (axon.proto.FuncReturnX1bfe9d074c00a3d4) value;
    // Mirrors encode. For example, two entries each with an 8-byte body cost 2 × (1 key + 1 length
    // + 8) = 20 bytes.
    size = axon.proto.NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, instance.ret);
    if (instance._molten_ctx != null) {
      size = size + com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx);
    }
    return size + instance.unknownFields().size();
  }

  public FuncReturnListAdapter2(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override public Object redact(Object value) {
    // Redaction keeps the list and the context and drops only the unknown-field bytes.
    app.proto.codec.FuncReturnListBuilder builder = ((axon.proto.FuncReturnX1bfe9d074c00a3d4) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
