/*
 * Immutable wrapper that couples a nested DeleteMemoryResponse with an opaque _molten_ctx byte
 * string. Encoding goes through the shared static ADAPTER, which the constructor registers with
 * the Wire Message base class together with any unknown fields. newBuilder copies both values into
 * a DeleteMemoryResponseBuilder2, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DeleteMemoryResponseBuilder2;
import app.proto.codec.DeleteMemoryResponseParamsAdapter;

import okio.ByteString;

public final class FuncParamsDeleteMemoryResponse extends Message<FuncParamsDeleteMemoryResponse, DeleteMemoryResponseBuilder2> {
  public static final ProtoAdapter<FuncParamsDeleteMemoryResponse> ADAPTER = new DeleteMemoryResponseParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsDeleteMemoryResponse.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Held by reference: newBuilder hands this same object to the builder rather than a copy, and a
   * null is kept as null.
   */
  public final DeleteMemoryResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsDeleteMemoryResponse(DeleteMemoryResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsDeleteMemoryResponse(DeleteMemoryResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DeleteMemoryResponseBuilder2 newBuilder() {
    DeleteMemoryResponseBuilder2 builder = new DeleteMemoryResponseBuilder2();
    builder.response = response;
    // Unlike most builders here, this one names the context field context, not moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither the nested response nor the context appears in this string.
    return FuncParamsDeleteMemoryResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
