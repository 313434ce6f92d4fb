/*
 * An immutable Wire protobuf message wrapping a GetRecommendResponse together with an opaque
 * _molten_ctx payload. ADAPTER encodes and decodes it. newBuilder copies the response, the context
 * and any unknown fields into a RecommendResponseParamsBuilder, so edits go through the builder
 * instead of mutating this object.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendResponseParamsBuilder;
import app.proto.codec.RecommendResponseAdapter;

import okio.ByteString;

public final class RecommendResponseParams extends Message<RecommendResponseParams, RecommendResponseParamsBuilder> {
  public static final ProtoAdapter<RecommendResponseParams> ADAPTER = new RecommendResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      RecommendResponseParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * GetRecommendResponse
   */
  public final GetRecommendResponse response;

  /**
   * Opaque bytes stored and copied unchanged. DEFAULT__MOLTEN_CTX is not applied automatically.
   */
  public final ByteString _molten_ctx;

  public RecommendResponseParams(GetRecommendResponse response, ByteString _molten_ctx) {
    // Uses an empty unknown-field set and keeps arguments as passed, null included.
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public RecommendResponseParams(GetRecommendResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RecommendResponseParamsBuilder newBuilder() {
    RecommendResponseParamsBuilder builder = new RecommendResponseParamsBuilder();
    builder.response = response;
    builder.moltenCtx = _molten_ctx;
    // Preserving unknown fields keeps unmodelled wire data when the message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The wrapped response is not rendered, only the class name and hash.
    return RecommendResponseParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
