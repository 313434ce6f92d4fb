/*
 * Immutable result message holding a Skill and a context byte string, encoded by
 * FuncReturnSkillAdapter. newBuilder copies both fields and the unknown fields into a
 * FuncReturnSkillBuilder, so a new message can be built from them.
 */
package axon.proto;

import app.proto.codec.FuncReturnSkillAdapter;
import app.proto.codec.FuncReturnSkillBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnSkill extends Message<FuncReturnSkill, FuncReturnSkillBuilder> {
  public static final ProtoAdapter<FuncReturnSkill> ADAPTER = new FuncReturnSkillAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnSkill.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Skill ret;

  public final ByteString _molten_ctx;

  public FuncReturnSkill(Skill ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Stores the values unchecked and hands unknownFields to Message.
   */
  public FuncReturnSkill(Skill ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnSkillBuilder newBuilder() {
    FuncReturnSkillBuilder builder = new FuncReturnSkillBuilder();
    // ret maps to the builder's skill field.
    builder.skill = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnSkill.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
