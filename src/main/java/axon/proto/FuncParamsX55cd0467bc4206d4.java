/*
 * Immutable Wire protobuf message carrying a ShareInfoUpdateRequest and an opaque _molten_ctx byte
 * string. ADAPTER encodes and decodes it, and newBuilder copies both fields plus unknown fields
 * into a ShareInfoRequestParamsBuilder so an edited copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ShareInfoRequestParamsBuilder;
import app.proto.codec.ShareInfoParamsAdapter;

import okio.ByteString;

public final class FuncParamsX55cd0467bc4206d4 extends Message<FuncParamsX55cd0467bc4206d4, ShareInfoRequestParamsBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Codec shared by every instance through super; LENGTH_DELIMITED gives a length-prefixed form
   * when nested.
   */
  public static final ProtoAdapter<FuncParamsX55cd0467bc4206d4> ADAPTER = new ShareInfoParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX55cd0467bc4206d4.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ShareInfoUpdateRequest request;

  public final ByteString _molten_ctx;

  public FuncParamsX55cd0467bc4206d4(ShareInfoUpdateRequest request, ByteString _molten_ctx) {
    // Convenience form with empty unknown fields.
    this(request, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows class name and hex hash code, not the request contents.
    return FuncParamsX55cd0467bc4206d4.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX55cd0467bc4206d4(ShareInfoUpdateRequest request, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = request;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ShareInfoRequestParamsBuilder newBuilder() {
    ShareInfoRequestParamsBuilder builder = new ShareInfoRequestParamsBuilder();
    // The builder receives the same request reference.
    builder.request = request;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
