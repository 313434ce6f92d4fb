/*
 * Immutable Wire protobuf message with a NoticeContentType tab, a source_token string, a
 * MoltenFfiInstanceMsg callback and opaque _molten_ctx bytes. ADAPTER encodes and decodes it.
 * newBuilder copies these into a TabCallbackParamsBuilder, renaming one field on the way.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TabCallbackParamsBuilder;
import app.proto.codec.TabSourceCallbackAdapter;

import okio.ByteString;

public final class FuncParamsTabSource extends Message<FuncParamsTabSource, TabCallbackParamsBuilder> {
  public static final ProtoAdapter<FuncParamsTabSource> ADAPTER = new TabSourceCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsTabSource.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default tab constant is the comments content type. The constructors do not apply it; a
   * null tab stays null.
   */
  public static final NoticeContentType DEFAULT_TAB = NoticeContentType.VAR_NOTICE_CONTENT_TYPE_COMMENTS;

  public static final String DEFAULT_SOURCE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final NoticeContentType tab;

  public final String source_token;

  public final ByteString _molten_ctx;

  public final MoltenFfiInstanceMsg callback;

  public FuncParamsTabSource(NoticeContentType tab, String source_token, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // The parameter order is tab, token, callback, context, with unknown fields defaulting to
    // empty.
    this(tab, source_token, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Leaves tab, source_token and callback out, printing only the class name and the hex hash.
      return FuncParamsTabSource.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsTabSource(NoticeContentType tab, String source_token, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // ADAPTER is registered with the base class for encoding, then each value is assigned
    // unchanged.
    super(ADAPTER, unknownFields);
    this.tab = tab;
    this.source_token = source_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TabCallbackParamsBuilder newBuilder() {
    TabCallbackParamsBuilder builder = new TabCallbackParamsBuilder();
    builder.tab = tab;
    // source_token is stored in the builder field named extra.
    builder.extra = source_token;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are kept so the builder can reproduce tags this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
