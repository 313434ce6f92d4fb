/*
 * Immutable Wire protobuf message combining a page token, a ShareInfoUpdateRequest, a
 * MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte string. ADAPTER encodes and decodes
 * instances. newBuilder copies all four fields plus unknown fields into a
 * FuncParamsShareInfoUpdateBuilder, from which a modified message can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsShareInfoUpdateBuilder;
import app.proto.codec.FuncParamsPageAdapter;

import okio.ByteString;

public final class FuncParamsX54b7065262053ad6 extends Message<FuncParamsX54b7065262053ad6, FuncParamsShareInfoUpdateBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX54b7065262053ad6> ADAPTER = new FuncParamsPageAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX54b7065262053ad6.class);

  /**
   * Empty-string default for page_token; the constructors store their argument unchanged, so null
   * is possible.
   */
  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String page_token;

  /**
   * Nested request message held by reference; newBuilder passes the same reference on.
   */
  public final ShareInfoUpdateRequest request;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX54b7065262053ad6(String page_token, ShareInfoUpdateRequest request,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Convenience form with empty unknown fields.
    this(page_token, request, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints class name and hex hash code only.
    return FuncParamsX54b7065262053ad6.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX54b7065262053ad6(String page_token, ShareInfoUpdateRequest request,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.request = request;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsShareInfoUpdateBuilder newBuilder() {
    FuncParamsShareInfoUpdateBuilder builder = new FuncParamsShareInfoUpdateBuilder();
    // This builder exposes the same snake_case names as the message, page_token and _molten_ctx,
    // so assignments map one to one.
    builder.page_token = page_token;
    builder.request = request;
    builder.callback = callback;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
