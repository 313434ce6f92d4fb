/*
 * Immutable result message holding a GetAnyClawProfileSkillsResponse and a context byte string.
 * SkillsReturnAdapter serializes it. newBuilder returns a builder seeded with both fields and the
 * unknown fields, so a caller can change one value and build a new message without touching this
 * one.
 */
package axon.proto;

import app.proto.codec.GetAnyClawProfileSkillsFuncReturnBuilder;
import app.proto.codec.SkillsReturnAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnGetAnyClawProfileSkills extends Message<FuncReturnGetAnyClawProfileSkills, GetAnyClawProfileSkillsFuncReturnBuilder> {
  public static final ProtoAdapter<FuncReturnGetAnyClawProfileSkills> ADAPTER = new SkillsReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnGetAnyClawProfileSkills.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileSkillsResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnGetAnyClawProfileSkills(GetAnyClawProfileSkillsResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields to
    // write back out.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnGetAnyClawProfileSkills(GetAnyClawProfileSkillsResponse ret,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetAnyClawProfileSkillsFuncReturnBuilder newBuilder() {
    GetAnyClawProfileSkillsFuncReturnBuilder builder = new GetAnyClawProfileSkillsFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields means a rebuilt message keeps data that was read but not mapped
    // to ret or _molten_ctx.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnGetAnyClawProfileSkills.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
