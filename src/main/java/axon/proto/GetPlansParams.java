/*
 * Immutable Wire message wrapping a GetPlansResponse with an opaque context byte string; the
 * static adapter encodes it and newBuilder copies both values plus the unknown fields into a
 * builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetPlansParamsAdapter;
import app.proto.codec.GetPlansParamsBuilder;

import okio.ByteString;

public final class GetPlansParams extends Message<GetPlansParams, GetPlansParamsBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<GetPlansParams> ADAPTER = new GetPlansParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
      GetPlansParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  /**
   * Holds the nested response message as passed; null is not replaced by a default.
   */
  public final GetPlansResponse response;

  public GetPlansParams(GetPlansResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash only.
    return GetPlansParams.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public GetPlansParams(GetPlansResponse response, ByteString _molten_ctx, ByteString unknownFields) {
    // The superclass stores the adapter and unknown fields first.
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetPlansParamsBuilder newBuilder() {
    GetPlansParamsBuilder builder = new GetPlansParamsBuilder();
    builder.response = this.response;
    // The builder's field for the context is extraBytes, not a ctx-named field.
    builder.extraBytes = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
