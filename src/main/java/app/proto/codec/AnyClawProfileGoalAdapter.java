/*
 * Converts AnyClawProfileGoal messages to and from protobuf wire bytes. decode fills a
 * ProfileGoalBuilder from three string tags and stores any other tag as an unknown field. encode
 * writes the three strings and then those unknown bytes verbatim. encodedSize mirrors encode, so a
 * writer sized with it receives exactly that many bytes.
 */
package app.proto.codec;


import axon.proto.AnyClawProfileGoal;
public final class AnyClawProfileGoalAdapter extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.ProfileGoalBuilder builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.ProfileGoalBuilder();
    token = reader.beginMessage();
    // nextTag returns -1 once the bounded message is used up. If a tag repeats, the later value
    // overwrites the earlier one, as protobuf does for singular fields.
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          builder.goalId = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 2:
          builder.title = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 3:
          builder.status = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        default: {
          fieldEncoding = reader.peekFieldEncoding();
          // Unrecognised tags are decoded by their raw wire type and kept in the builder, so
          // fields this adapter does not know survive a decode-then-encode round trip.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.AnyClawProfileGoal instance;

    instance = (axon.proto.AnyClawProfileGoal) value;
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, instance.id);
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, instance.title);
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, instance.status);
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.AnyClawProfileGoal instance;
    int size;

    instance = (axon.proto.AnyClawProfileGoal) value;
    // Each term is one field's tag plus its length-prefixed bytes, using the same tags as encode;
    // the unknown-field byte count is added below.
    size = com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, instance.id)+com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, instance.title)+com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, instance.status);
    return size + instance.unknownFields().size();
  }

  public AnyClawProfileGoalAdapter(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Only the unknown fields are cleared; all three string fields are carried into the redacted
    // copy.
    ProfileGoalBuilder builder = ((AnyClawProfileGoal) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
