/*
 * Converts ActiveStream messages to and from protobuf wire bytes through Wire's ProtoAdapter
 * contract. decode reads tags until nextTag returns -1 and fills an ActiveStreamBuilder. Any tag
 * other than 1, 2 or 3 is kept as an unknown field, so encode can write it back out unchanged.
 * encode and encodedSize must make the same choices: both handle tags 1 and 2 every time and tag 3
 * only when base_version is non-null, then add the stored unknown bytes.
 */
package app.proto.codec;


import axon.proto.ActiveStream;
public final class ActiveStreamAdapter extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.ActiveStreamBuilder builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.ActiveStreamBuilder();
    // The token from beginMessage must be passed to endMessage after the loop; it marks where this
    // message ends, so nextTag returns -1 at that boundary instead of reading into the enclosing
    // data.
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          builder.messageId = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 2:
          builder.generateId = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 3:
          builder.sequence = (java.lang.Integer) com.squareup.wire.ProtoAdapter.INT32.decode(reader);
          break;

        default: {
          // The wire type is peeked first so that its raw adapter reads exactly this field's bytes
          // (varint, fixed32, fixed64 or length-delimited) and keeps the value for re-emission.
          fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.ActiveStream instance;
    com.squareup.wire.ProtoAdapter<java.lang.Integer> adapter;

    instance = (axon.proto.ActiveStream) value;
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, instance.message_id);
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, instance.generate_id);
    adapter = com.squareup.wire.ProtoAdapter.INT32;
    if (instance.base_version != null) {
      adapter.encodeWithTag(writer, 3, instance.base_version);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.ActiveStream instance;
    int size;
    com.squareup.wire.ProtoAdapter<java.lang.Integer> adapter;

    instance = (axon.proto.ActiveStream) value;
    // Uses the same tag numbers and adapters as encode, so the computed length equals the bytes
    // actually written.
    size = com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, instance.message_id)+com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, instance.generate_id);
    adapter = com.squareup.wire.ProtoAdapter.INT32;
    if (instance.base_version != null) {
      size = size + adapter.encodedSizeWithTag(3, instance.base_version);
    }
    // unknownFields() is a ByteString, so size() is the exact count of raw bytes that encode
    // appends with writeBytes.
    return size + instance.unknownFields().size();
  }

  public ActiveStreamAdapter(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Redaction copies the message into a builder, keeps every known field and drops only the
    // preserved unknown fields.
    ActiveStreamBuilder builder = ((ActiveStream) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
