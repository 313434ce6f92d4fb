/*
 * Builds FuncParamsX33c175d43655225f from three strings (skillId, skillName, fileToken), a
 * MoltenFfiInstanceMsg callback and optional extra bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX33c175d43655225f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsSkillBuilder
    extends Message.Builder<FuncParamsX33c175d43655225f, FuncParamsSkillBuilder> {
  public String skillId;

  public String skillName;

  public String fileToken;

  public MoltenFfiInstanceMsg callback;

  public ByteString extraBytes;

  @Override
  public FuncParamsX33c175d43655225f build() {
    // Every field except extraBytes is required. The ORs short-circuit only in deciding whether to
    // throw; the thrown error still examines all four fields, so it names each missing one.
    if (skillId == null
        || skillName == null
        || fileToken == null
        || callback == null) {
      throw Internal.missingRequiredFields(skillId, "skill_id",
          skillName, "skill_name",
          fileToken, "file_token",
          callback, "callback");
    }
    return new FuncParamsX33c175d43655225f(skillId, skillName, fileToken, callback, extraBytes, buildUnknownFields());
  }
}
