/*
 * Bundles a skill identifier, a skill name and opaque context bytes into one immutable Wire
 * message handled by SkillParamsAdapter3. A value is created through either constructor, read
 * through its public final fields, and turned back into a mutable SkillParamsBuilder by newBuilder
 * when a changed copy is needed.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillParamsBuilder;
import app.proto.codec.SkillParamsAdapter3;

import okio.ByteString;

public final class FuncParamsXa88fb38276c6db76 extends Message<FuncParamsXa88fb38276c6db76, SkillParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXa88fb38276c6db76> ADAPTER = new SkillParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa88fb38276c6db76.class);

  /**
   * A fixed serialVersionUID means serialization does not derive one from the class layout.
   */
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SKILL_ID = "";

  public static final String DEFAULT_SKILL_NAME = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * The skill identifier
   */
  public final String skill_id;

  /**
   * The name of the skill
   */
  public final String skill_name;

  public final ByteString _molten_ctx;

  public FuncParamsXa88fb38276c6db76(String skill_id, String skill_name, ByteString _molten_ctx) {
    this(skill_id, skill_name, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa88fb38276c6db76(String skill_id, String skill_name, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Java requires this call first, so unknown fields are set before the named fields are
    // assigned.
    super(ADAPTER, unknownFields);
    this.skill_id = skill_id;
    this.skill_name = skill_name;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SkillParamsBuilder newBuilder() {
    SkillParamsBuilder builder = new SkillParamsBuilder();
    // Both names are String, so swapping skill_id and skill_name here would compile without error.
    builder.skillId = skill_id;
    builder.skillName = skill_name;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXa88fb38276c6db76.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
