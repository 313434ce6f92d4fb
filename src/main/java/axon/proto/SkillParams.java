/*
 * Immutable Wire protobuf message wrapping a Skill and molten context bytes. Message receives
 * ADAPTER and the unknown fields before the final fields are set, and newBuilder copies everything
 * into a FuncParamsSkillBuilder2 for producing altered copies.
 */
package axon.proto;

import app.proto.codec.FuncParamsSkillBuilder2;
import app.proto.codec.SkillParamsAdapter2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a skill.
 */
public final class SkillParams extends Message<SkillParams, FuncParamsSkillBuilder2> {
  private static final long serialVersionUID = 0L;

  /**
   * Wire adapter for this type; LENGTH_DELIMITED is its wire type when it is nested in other
   * messages.
   */
  public static final ProtoAdapter<SkillParams> ADAPTER =
      new SkillParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, SkillParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Skill.
   */
  public final Skill skill;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public SkillParams(Skill skill, ByteString _molten_ctx) {
    // Empty unknown fields for messages created in code.
    this(skill, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return SkillParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param skill Skill.
   * @param _molten_ctx Molten context data.
   */
  public SkillParams(Skill skill, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.skill = skill;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsSkillBuilder2 newBuilder() {
    FuncParamsSkillBuilder2 builder = new FuncParamsSkillBuilder2();
    builder.skill = skill;
    builder.moltenCtx = _molten_ctx;
    // The unknown fields follow into the builder so none are lost.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
