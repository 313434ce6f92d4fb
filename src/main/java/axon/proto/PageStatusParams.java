/*
 * Immutable Wire protobuf message carrying a PageStatus enum value and molten context bytes. State
 * is fixed by the three-argument constructor after the superclass receives ADAPTER and the unknown
 * fields, and newBuilder copies it into a FuncReturnPageStatusBuilder.
 */
package axon.proto;

import app.proto.codec.FuncReturnPageStatusBuilder;
import app.proto.codec.PageStatusParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a page status.
 */
public final class PageStatusParams extends Message<PageStatusParams, FuncReturnPageStatusBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageStatusParams> ADAPTER =
      new PageStatusParamsAdapter(FieldEncoding.LENGTH_DELIMITED, PageStatusParams.class);

  /**
   * The default page status is VAR_PAGE_STATUS_EMPTY, exposed as a named constant; the
   * constructors do not substitute it for a null argument.
   */
  public static final PageStatus DEFAULT_PAGE_STATUS = PageStatus.VAR_PAGE_STATUS_EMPTY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Page status.
   */
  public final PageStatus page_status;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public PageStatusParams(PageStatus page_status, ByteString _molten_ctx) {
    // Delegates with empty unknown fields.
    this(page_status, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The text shows the class name and hex hash, not the status.
    return PageStatusParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param page_status Page status.
   * @param _molten_ctx Molten context data.
   */
  public PageStatusParams(PageStatus page_status, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_status = page_status;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnPageStatusBuilder newBuilder() {
    FuncReturnPageStatusBuilder builder = new FuncReturnPageStatusBuilder();
    builder.pageStatus = page_status;
    builder.moltenCtx = _molten_ctx;
    // Carries the unknown fields into the builder so they are not dropped.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
