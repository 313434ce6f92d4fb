/*
 * Immutable Wire message with a recommend_id, a space_id, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string. The short constructor names its second parameter scene and
 * stores it into space_id. newBuilder sends space_id back to the builder's scene field, so the
 * value round-trips under both names. The static ADAPTER is the codec registered with the Message
 * base.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsRecommendBuilder;
import app.proto.codec.RecommendParamsAdapter;

import okio.ByteString;

public final class RecommendParams extends Message<RecommendParams, FuncParamsRecommendBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RecommendParams> ADAPTER = new RecommendParamsAdapter(FieldEncoding.LENGTH_DELIMITED, RecommendParams.class);

  /**
   * String defaults only. No constructor replaces a null id with them, and the callback has no
   * declared default.
   */
  public static final String DEFAULT_RECOMMEND_ID = "";

  public static final String DEFAULT_SPACE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String recommend_id;

  public final String space_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public RecommendParams(String recommendId, String scene, MoltenFfiInstanceMsg callback,
      ByteString moltenCtx) {
    // Delegates with empty unknown fields, keeping the argument order of the five-argument
    // constructor.
    this(recommendId, scene, callback, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return RecommendParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public RecommendParams(String recommend_id, String space_id, MoltenFfiInstanceMsg callback,
      ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recommend_id = recommend_id;
    this.space_id = space_id;
    this.callback = callback;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsRecommendBuilder newBuilder() {
    FuncParamsRecommendBuilder builder = new FuncParamsRecommendBuilder();
    builder.recommendId = recommend_id;
    builder.scene = space_id;
    builder.callback = callback;
    builder.extraBytes = _molten_ctx;
    // Unknown fields carry over so a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
