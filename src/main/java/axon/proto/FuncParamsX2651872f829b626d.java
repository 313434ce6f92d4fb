/*
 * Immutable Wire message holding a GetRecommendedSkillsResponse and an opaque _molten_ctx byte
 * string, read and written by FuncParamsRecommendedSkillsAdapter. Instances are fixed after
 * construction. To change a field, call newBuilder, which returns a RecommendedSkillsParamsBuilder
 * preloaded with both fields and the unknown-field bytes.
 */
package axon.proto;

import app.proto.codec.FuncParamsRecommendedSkillsAdapter;
import app.proto.codec.RecommendedSkillsParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX2651872f829b626d extends Message<FuncParamsX2651872f829b626d, RecommendedSkillsParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX2651872f829b626d> ADAPTER = new FuncParamsRecommendedSkillsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX2651872f829b626d.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetRecommendedSkillsResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsX2651872f829b626d(GetRecommendedSkillsResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX2651872f829b626d(GetRecommendedSkillsResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored by reference, so this message shares the response object with the caller instead of
    // owning a copy.
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RecommendedSkillsParamsBuilder newBuilder() {
    RecommendedSkillsParamsBuilder builder = new RecommendedSkillsParamsBuilder();
    builder.response = this.response;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output is the class name, an '@' and the hash code in hex, never the response contents.
    return FuncParamsX2651872f829b626d.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
