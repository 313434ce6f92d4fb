/*
 * Converts AccessRules messages to and from protobuf bytes with the Wire library. decode fills an
 * AccessRulesBuilder one tag at a time, then checks that mode was seen before it builds the value.
 * encode and encodedSize read mode, users and groups and write or measure tags 1 to 3 plus any
 * preserved unknown bytes, so every term in one has to match a write in the other. redact copies a
 * value and drops only its unknown fields.
 */
package app.proto.codec;

import axon.proto.AccessRules;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class AccessRulesAdapter extends ProtoAdapter<AccessRules> {
  public AccessRulesAdapter(FieldEncoding fieldEncoding, Class<AccessRules> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AccessRules decode(ProtoReader reader) throws IOException {
    AccessRulesBuilder builder = new AccessRulesBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up. A repeated tag 1 overwrites mode,
    // so the last one wins, while each tag 2 or 3 appends one string to its list.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.mode = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          builder.allowedUsers.add(ProtoAdapter.STRING.decode(reader));
          break;
        }
        case 3: {
          builder.deniedUsers.add(ProtoAdapter.STRING.decode(reader));
          break;
        }
        // An unrecognized tag is decoded raw by its wire encoding and stored on the builder, so
        // encode can write it back out unchanged.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    String mode = builder.mode;
    // The check runs after endMessage, so mode may appear anywhere in the message. If no tag 1 was
    // read, the thrown exception names "mode".
    if (mode == null) {
      throw Internal.missingRequiredFields(mode, "mode");
    }
    return new AccessRules(builder.mode, builder.allowedUsers, builder.deniedUsers, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, AccessRules value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mode);
    // asRepeated writes each list element as its own tag 2 field, one per string.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.users);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.groups);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AccessRules value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mode)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.users)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.groups)
        + value.unknownFields().size();
  }

  @Override
  public AccessRules redact(AccessRules value) {
    AccessRulesBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
