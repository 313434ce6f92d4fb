/*
 * An immutable Wire protobuf message wrapping a GetSkusResponse and an opaque _molten_ctx payload.
 * ADAPTER encodes and decodes it. newBuilder copies the response reference, the context bytes and
 * any unknown fields into a GetSkusResponseParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetSkusResponseParamsBuilder;
import app.proto.codec.GetSkusResponseParamsAdapter;

import okio.ByteString;

public final class GetSkusResponseParams extends Message<GetSkusResponseParams, GetSkusResponseParamsBuilder> {
  public static final ProtoAdapter<GetSkusResponseParams> ADAPTER = new GetSkusResponseParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSkusResponseParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * No default is declared for response, so an absent response is simply null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * GetSkusResponse
   */
  public final GetSkusResponse response;

  public final ByteString _molten_ctx;

  public GetSkusResponseParams(GetSkusResponse response, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set. Both arguments are stored unchanged, including
    // null.
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public GetSkusResponseParams(GetSkusResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetSkusResponseParamsBuilder newBuilder() {
    GetSkusResponseParamsBuilder builder = new GetSkusResponseParamsBuilder();
    builder.response = response;
    builder.moltenCtx = _molten_ctx;
    // Keeps unrecognised wire data when the message is rebuilt from this builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows class name and hash only, not the wrapped response.
    return GetSkusResponseParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
