/*
 * Converts a profile skill message to and from the protobuf wire format with Wire, using ten
 * fields: seven strings at tags 1 to 7, a bool at tag 8 and two int64 values at tags 9 and 10.
 * decode fills an AnyClawProfileSkillBuilder tag by tag and then builds the message. encode writes
 * the fields in tag order and then any unknown bytes that were kept. encodedSize adds up the same
 * pieces so that its total matches what encode writes, and redact returns a copy with the unknown
 * fields removed.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileSkill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileSkillAdapter extends ProtoAdapter<AnyClawProfileSkill> {
  public AnyClawProfileSkillAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final AnyClawProfileSkill decode(ProtoReader protoReader) throws IOException {
    AnyClawProfileSkillBuilder builder;
    builder = new AnyClawProfileSkillBuilder();
    // The token from beginMessage must be handed back to endMessage after the loop. Between the
    // two calls, nextTag yields only tags inside this message and returns -1 once its bytes are
    // used up.
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1)
        break; 
      switch (tag) {
        case 1:
          builder.id = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 2:
          builder.spaceId = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 3:
          builder.ownerUid = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 4:
          builder.name = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 5:
          builder.desc = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 6:
          builder.dirName = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 7:
          builder.fileToken = ProtoAdapter.STRING.decode(protoReader);
          continue;
        case 8:
          builder.enabled = ProtoAdapter.BOOL.decode(protoReader);
          continue;
        case 9:
          builder.createdAt = ProtoAdapter.INT64.decode(protoReader);
          continue;
        case 10:
          builder.updatedAt = ProtoAdapter.INT64.decode(protoReader);
          continue;
        // Tags outside 1 to 10 are not dropped. The wire type is peeked so the raw value can be
        // read and stored, and encode later writes these bytes back after the known fields.
        default: {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          continue;
        }
      } 
    } 
    protoReader.endMessage(token);
    AnyClawProfileSkill skill = builder.build();
    return skill;
  }

  @Override
  public final void encode(ProtoWriter protoWriter, AnyClawProfileSkill value) throws IOException {
    AnyClawProfileSkill anyClawProfileSkill = value;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, anyClawProfileSkill.id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, anyClawProfileSkill.space_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, anyClawProfileSkill.owner_uid);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, anyClawProfileSkill.name);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, anyClawProfileSkill.desc);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, anyClawProfileSkill.dir_name);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, anyClawProfileSkill.file_token);
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, anyClawProfileSkill.enabled);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, anyClawProfileSkill.created_at);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, anyClawProfileSkill.updated_at);
    // Unknown fields go last, after tags 1 to 10, so a decode-then-encode round trip keeps data
    // from tags this adapter does not know.
    protoWriter.writeBytes(anyClawProfileSkill.unknownFields());
  }

  @Override
  public final int encodedSize(AnyClawProfileSkill value) {
    AnyClawProfileSkill anyClawProfileSkill = value;
    // This must add up to exactly the bytes encode writes, because Wire uses this size as the
    // length prefix when the message is nested. For example, an id of "abc" costs 5 bytes: one key
    // byte, one length byte and three characters. A null field adds nothing.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, anyClawProfileSkill.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, anyClawProfileSkill.space_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, anyClawProfileSkill.owner_uid) + ProtoAdapter.STRING.encodedSizeWithTag(4, anyClawProfileSkill.name) + ProtoAdapter.STRING.encodedSizeWithTag(5, anyClawProfileSkill.desc) + ProtoAdapter.STRING.encodedSizeWithTag(6, anyClawProfileSkill.dir_name) + ProtoAdapter.STRING.encodedSizeWithTag(7, anyClawProfileSkill.file_token) + ProtoAdapter.BOOL.encodedSizeWithTag(8, anyClawProfileSkill.enabled) + ProtoAdapter.INT64.encodedSizeWithTag(9, anyClawProfileSkill.created_at) + ProtoAdapter.INT64.encodedSizeWithTag(10, anyClawProfileSkill.updated_at) + anyClawProfileSkill.unknownFields().size();
  }

  @Override
  public AnyClawProfileSkill redact(AnyClawProfileSkill value) {
    // Only unknown fields are removed; every known field, including the ids and timestamps, is
    // carried over unchanged.
    AnyClawProfileSkillBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
