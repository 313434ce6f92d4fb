/*
 * Immutable Wire protobuf message that holds a page_token string and an opaque _molten_ctx byte
 * string. Serialization uses the static ADAPTER, a PageTokenAdapter with length-delimited field
 * encoding. newBuilder returns a PageTokenParamsBuilder filled with both values and the unknown
 * fields retained from decoding.
 */
package axon.proto;

import app.proto.codec.PageTokenAdapter;
import app.proto.codec.PageTokenParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf9758eb5892ef3bd extends Message<FuncParamsXf9758eb5892ef3bd, PageTokenParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXf9758eb5892ef3bd> ADAPTER = new PageTokenAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf9758eb5892ef3bd.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only; an empty or null token passes through the constructors unchanged.
   */
  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String page_token;

  public final ByteString _molten_ctx;

  public FuncParamsXf9758eb5892ef3bd(String page_token, ByteString _molten_ctx) {
    this(page_token, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf9758eb5892ef3bd.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf9758eb5892ef3bd(String page_token, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Passing unknownFields to the base class keeps undeclared fields, so they re-encode
    // unchanged.
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageTokenParamsBuilder newBuilder()
  {
    PageTokenParamsBuilder localBuilder=new PageTokenParamsBuilder();
    localBuilder.pageToken = page_token;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
