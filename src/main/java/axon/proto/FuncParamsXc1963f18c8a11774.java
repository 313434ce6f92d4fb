/*
 * Immutable Wire message carrying a url string, a MoltenFfiInstanceMsg callback and _molten_ctx
 * bytes, serialized by the UrlCallbackParamsAdapter in ADAPTER. The constructor parameter order
 * (url, callback, _molten_ctx) differs from the field declaration order, which puts _molten_ctx
 * before callback; newBuilder copies each field by name into a FuncParamsUrlCallbackBuilder
 * together with the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsUrlCallbackBuilder;
import app.proto.codec.UrlCallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsXc1963f18c8a11774 extends Message<FuncParamsXc1963f18c8a11774, FuncParamsUrlCallbackBuilder> {
  public static final ProtoAdapter<FuncParamsXc1963f18c8a11774> ADAPTER = new UrlCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXc1963f18c8a11774.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default for url; the constructor keeps its argument as given, so a null url is stored as null.
   */
  public static final String DEFAULT_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String url;

  public final ByteString _molten_ctx;

  public final MoltenFfiInstanceMsg callback;

  public FuncParamsXc1963f18c8a11774(String url, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(url, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      return FuncParamsXc1963f18c8a11774.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsXc1963f18c8a11774(String url, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsUrlCallbackBuilder newBuilder() {
    FuncParamsUrlCallbackBuilder builder = new FuncParamsUrlCallbackBuilder();
    builder.url = url;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
