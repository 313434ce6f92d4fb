/*
 * Converts AxonFormField messages to and from protobuf wire bytes. decode collects nine tags into
 * a FormFieldBuilder: singular strings, an enum, and three repeated fields whose lists grow by one
 * element per occurrence. Any other tag, and any enum number with no FormFieldKind constant, is
 * kept as an unknown field. encode writes singular tags 1 and 2 and the repeated lists every time,
 * writes optional strings only when non-null, and then appends the unknown bytes. encodedSize
 * repeats exactly the same choices, so the two must be changed together.
 */
package app.proto.codec;


import axon.proto.AxonFormField;
public final class AxonFormFieldAdapter extends com.squareup.wire.ProtoAdapter {
  @Override public Object decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
    app.proto.codec.FormFieldBuilder builder;
    int tag;
    long token;
    com.squareup.wire.FieldEncoding fieldEncoding;

    builder = new app.proto.codec.FormFieldBuilder();
    token = reader.beginMessage();
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          builder.caption = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 2:
          try {
            // When the varint matches no FormFieldKind constant, the enum adapter throws
            // EnumConstantNotFoundException carrying the raw number, and kind is left unassigned
            // on the builder.
            builder.kind = (axon.proto.FormFieldKind) axon.proto.FormFieldKind.ADAPTER.decode(reader);
          }
          catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
            // Unknown enum values are kept as unknown varint fields.
            builder.addUnknownField(
                tag,
                com.squareup.wire.FieldEncoding.VARINT,
                Long.valueOf(e.value)
            );
          }
          // The break is reached whether or not the enum decoded, so an unmatched enum value never
          // falls through into the tag 3 branch.
          break;

        case 3:
          // Each tag 3 entry on the wire is a separate length-delimited message, so three entries
          // append three elements in wire order.
          builder.tags.add((axon.proto.AxonFormFieldOption) axon.proto.AxonFormFieldOption.ADAPTER.decode(reader));
          break;

        case 4:
          // A repeated string field: every tag 4 occurrence appends one string rather than
          // replacing the previous one.
          builder.options.add((java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader));
          break;

        case 5:
          builder.placeholder = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 6:
          builder.defaultValue = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 7:
          // Tag 7 is repeated in the same way as tag 4, so its list keeps every occurrence in
          // order.
          builder.validators.add((java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader));
          break;

        case 8:
          builder.hint = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        case 9:
          builder.name = (java.lang.String) com.squareup.wire.ProtoAdapter.STRING.decode(reader);
          break;

        default: {
          fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    // endMessage must run before build so that the reader's position is restored for any enclosing
    // message.
    reader.endMessage(token);
    return builder.build();
  }

  @Override public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws java.io.IOException {
    axon.proto.AxonFormField instance;
    com.squareup.wire.ProtoAdapter<java.lang.String> adapter;

    instance = (axon.proto.AxonFormField) value;
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, instance.caption);
    axon.proto.FormFieldKind.ADAPTER.encodeWithTag(writer, 2, instance.kind);
    // asRepeated writes one tagged entry per list element; an empty list writes no bytes for that
    // tag.
    axon.proto.AxonFormFieldOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, instance.options);
    com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, instance.default_values);
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    // Tags 5, 6, 8 and 9 are optional and are skipped when null; the same null checks appear in
    // encodedSize.
    if (instance.comment != null) {
      adapter.encodeWithTag(writer, 5, instance.comment);
    }
    if (instance.reason != null) {
      adapter.encodeWithTag(writer, 6, instance.reason);
    }
    com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, instance.submitted_values);
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    if (instance.variant != null) {
      adapter.encodeWithTag(writer, 8, instance.variant);
    }
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    if (instance.option_format != null) {
      adapter.encodeWithTag(writer, 9, instance.option_format);
    }
    writer.writeBytes(instance.unknownFields());
  }

  @Override public int encodedSize(Object value) {
    axon.proto.AxonFormField instance;
    int size;
    com.squareup.wire.ProtoAdapter<java.lang.String> adapter;

    instance = (axon.proto.AxonFormField) value;
    // The tag 1 and 2 values and the two lists are always counted, matching the unconditional
    // writes in encode. For example, an empty list contributes 0.
    size = com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, instance.caption)+axon.proto.FormFieldKind.ADAPTER.encodedSizeWithTag(2, instance.kind)+axon.proto.AxonFormFieldOption.ADAPTER.asRepeated().encodedSizeWithTag(3, instance.options)+com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, instance.default_values);
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    if (instance.comment != null) {
      size = size + adapter.encodedSizeWithTag(5, instance.comment);
    }
    if (instance.reason != null) {
      size = size + adapter.encodedSizeWithTag(6, instance.reason);
    }
    // The tag 7 list is counted at this point, between tag 6 and tag 8, mirroring where encode
    // writes it.
    size = size + com.squareup.wire.ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, instance.submitted_values);
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    if (instance.variant != null) {
      size = size + adapter.encodedSizeWithTag(8, instance.variant);
    }
    adapter = com.squareup.wire.ProtoAdapter.STRING;
    if (instance.option_format != null) {
      size = size + adapter.encodedSizeWithTag(9, instance.option_format);
    }
    // Adds the raw length of the preserved unknown fields, including any enum values that failed
    // to decode.
    return size + instance.unknownFields().size();
  }

  public AxonFormFieldAdapter(com.squareup.wire.FieldEncoding encoding, java.lang.Class type) {
    super(encoding, type);
  }

  @Override
  public Object redact(Object value) {
    // Redaction keeps all known fields and lists and removes only the unknown-field bytes, which
    // drops any unmatched enum number preserved for tag 2.
    FormFieldBuilder builder = ((AxonFormField) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
