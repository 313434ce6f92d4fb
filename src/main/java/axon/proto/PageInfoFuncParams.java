/*
 * Pairs a page info message with an opaque context byte string in an immutable protobuf message
 * that its static adapter serializes. newBuilder copies both fields and any unknown fields onto a
 * mutable builder for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageInfoBuilder;
import app.proto.codec.PageInfoParamsAdapter;

import okio.ByteString;

public final class PageInfoFuncParams extends Message<PageInfoFuncParams, PageInfoBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageInfoFuncParams> ADAPTER = new PageInfoParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PageInfoFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final PageInfo page_info;

  public final ByteString _molten_ctx;

  public PageInfoFuncParams(PageInfo page_info, ByteString _molten_ctx) {
    this(page_info, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Stores both values unchecked, while the superclass keeps the unknown fields so they are
   * re-encoded.
   */
  public PageInfoFuncParams(PageInfo page_info, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_info = page_info;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageInfoBuilder newBuilder() {
    PageInfoBuilder builder = new PageInfoBuilder();
    builder.pageInfo = page_info;
    // The builder calls the context field context, not moltenCtx as most builders here do.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return PageInfoFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
