/*
 * Holds an immutable message with a page token, a MoltenFfiInstanceMsg callback and raw
 * _molten_ctx bytes, which the static ADAPTER serializes. newBuilder copies all three values and
 * the unknown fields into a PageTokenCallbackBuilder, so a changed copy can be built without
 * changing this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageTokenCallbackBuilder;
import app.proto.codec.PageTokenCallbackAdapter;

import okio.ByteString;

public final class PageTokenCallbackParams extends Message<PageTokenCallbackParams,
    PageTokenCallbackBuilder> {
  /**
   * Passed to super by both constructors.
   */
  public static final ProtoAdapter<PageTokenCallbackParams> ADAPTER = new PageTokenCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, PageTokenCallbackParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String page_token;

  /**
   * No default is declared for callback, so it is null when it is not supplied.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  /**
   * Uses ByteString.EMPTY for the unknown fields and stores the arguments as given.
   */
  public PageTokenCallbackParams(String page_token, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(page_token, callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and hex hash code, not the page token.
   */
  @Override
  public String toString() { return PageTokenCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public PageTokenCallbackParams(String page_token, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageTokenCallbackBuilder newBuilder() {
    PageTokenCallbackBuilder builder = new PageTokenCallbackBuilder();
    builder.pageToken = page_token;
    builder.callback = callback;
    // This builder holds the context bytes in a field named context.
    builder.context = _molten_ctx;
    // Keeps unknown fields through the copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
