/*
 * Holds a recommendation request as an immutable protobuf message: three strings (recommend_type,
 * id, extra), a callback instance message and an opaque context byte string, all serialized by the
 * static adapter. Construction only assigns fields, and newBuilder copies all five fields and the
 * unknown fields onto a builder whose field names are in camelCase.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendRequestAdapter;
import app.proto.codec.RecommendRequestBuilder;

import okio.ByteString;

public final class RecommendRequestFuncParams extends Message<RecommendRequestFuncParams, RecommendRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RecommendRequestFuncParams> ADAPTER = new RecommendRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RecommendRequestFuncParams.class
  );

  /**
   * The string defaults are published as constants, but neither constructor substitutes them, so a
   * null argument stays null in the message.
   */
  public static final String DEFAULT_RECOMMEND_TYPE = "";

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_EXTRA = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String recommend_type;

  public final String id;

  public final String extra;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public RecommendRequestFuncParams(String recommend_type, String id, String extra,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Starts with no unknown fields; use the longer constructor to carry fields that were decoded
    // but not recognized.
    this(recommend_type, id, extra, callback, _molten_ctx, ByteString.EMPTY);
  }

  public RecommendRequestFuncParams(String recommend_type, String id, String extra,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recommend_type = recommend_type;
    this.id = id;
    this.extra = extra;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RecommendRequestBuilder newBuilder() {
    // Each of the five fields is copied by reference, and recommend_type becomes recommendType on
    // the builder; adding a field here means also adding it to the constructor.
    RecommendRequestBuilder builder = new RecommendRequestBuilder();
    builder.recommendType = recommend_type;
    builder.id = id;
    builder.extra = extra;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and the hex form of hashCode() appear, which keeps ids and extra text
    // out of the output.
    return RecommendRequestFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
