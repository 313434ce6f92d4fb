/*
 * Immutable Wire protobuf message with three strings, skill_id, file_token and space_id, plus
 * opaque _molten_ctx bytes. Serialisation goes through ADAPTER. newBuilder copies them into a
 * SkillFileParamsBuilder where space_id is held under a different name, so code reading the
 * builder must use that name.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillFileParamsBuilder;
import app.proto.codec.SkillParamsAdapter4;

import okio.ByteString;

public final class FuncParamsSkillFile extends Message<FuncParamsSkillFile, SkillFileParamsBuilder> {
  public static final ProtoAdapter<FuncParamsSkillFile> ADAPTER = new SkillParamsAdapter4(FieldEncoding.LENGTH_DELIMITED, FuncParamsSkillFile.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SKILL_ID = "";

  public static final String DEFAULT_FILE_TOKEN = "";

  public static final String DEFAULT_SPACE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String skill_id;

  public final String file_token;

  public final String space_id;

  public final ByteString _molten_ctx;

  public FuncParamsSkillFile(String skill_id, String file_token, String space_id,
      ByteString _molten_ctx) {
    // Creates the message with an empty unknown-field set.
    this(skill_id, file_token, space_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Omits all three identifiers; only the class name and the hex hash appear.
      return FuncParamsSkillFile.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsSkillFile(String skill_id, String file_token, String space_id,
      ByteString _molten_ctx, ByteString unknownFields) {
    // After ADAPTER is passed to Message, each string is stored as supplied. An empty or null id
    // is not rejected here.
    super(ADAPTER, unknownFields);
    this.skill_id = skill_id;
    this.file_token = file_token;
    this.space_id = space_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SkillFileParamsBuilder newBuilder() {
    SkillFileParamsBuilder builder = new SkillFileParamsBuilder();
    builder.skillId = skill_id;
    builder.fileToken = file_token;
    // space_id is placed in the builder field label; for example, space_id "s1" becomes label
    // "s1".
    builder.label = space_id;
    builder.moltenCtx = _molten_ctx;
    // Carries over unknown fields so rebuilding keeps unmodelled tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
