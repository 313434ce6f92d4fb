/*
 * Serialises FuncReturnSkill, a message with a required Skill at tag 1, handled by Skill.ADAPTER,
 * and optional bytes at tag 255. decode fills a builder tag by tag, keeps unrecognised tags as
 * unknown fields, and refuses to build when tag 1 is missing. encode writes the known fields and
 * then the retained unknown bytes, and encodedSize totals the same parts. redact returns a copy
 * with the unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkill;
import axon.proto.Skill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnSkillAdapter extends ProtoAdapter<FuncReturnSkill> {
  public FuncReturnSkillAdapter(FieldEncoding fieldEncoding, Class<FuncReturnSkill> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnSkill decode(ProtoReader reader) throws IOException {
    FuncReturnSkillBuilder builder = new FuncReturnSkillBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // Reading the nested Skill consumes exactly its length-prefixed bytes, so the loop
          // resumes at the next outer tag.
          builder.skill = Skill.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    if (builder.skill == null) {
      // The error reports the proto field name ret, even though the builder calls this field
      // skill.
      throw Internal.missingRequiredFields(builder.skill, "ret");
    }
    return new FuncReturnSkill(builder.skill, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnSkill value) throws IOException {
    Skill.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    // The unknown bytes go last, after tags 1 and 255, and are counted at the same point in
    // encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnSkill value) {
    int result = 0;
    result += Skill.ADAPTER.encodedSizeWithTag(1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    result += _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public FuncReturnSkill redact(FuncReturnSkill value) {
    FuncReturnSkillBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
