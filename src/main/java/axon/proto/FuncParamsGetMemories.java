/*
 * Immutable wrapper that couples a GetMemoriesResponse with an opaque _molten_ctx byte string.
 * Each instance registers the shared ADAPTER and its unknown fields with the Wire Message base
 * class. newBuilder copies the values into a GetMemoriesParamsBuilder, where the response sits
 * under a different name, so an edited copy can be built without changing this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetMemoriesParamsBuilder;
import app.proto.codec.GetMemoriesParamsAdapter;

import okio.ByteString;

public final class FuncParamsGetMemories extends Message<FuncParamsGetMemories, GetMemoriesParamsBuilder> {
  public static final ProtoAdapter<FuncParamsGetMemories> ADAPTER = new GetMemoriesParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsGetMemories.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Kept by reference and passed unchanged to the builder; null is allowed by the constructors.
   */
  public final GetMemoriesResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsGetMemories(GetMemoriesResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsGetMemories(GetMemoriesResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public GetMemoriesParamsBuilder newBuilder() {
    GetMemoriesParamsBuilder builder = new GetMemoriesParamsBuilder();
    // The builder's name for this field is memoriesResponse, not response.
    builder.memoriesResponse = response;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash are printed, never the response.
    return FuncParamsGetMemories.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
