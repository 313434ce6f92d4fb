/*
 * Immutable Wire protobuf message carrying a NoticeContentType tab, a reload flag, a
 * MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte string. ADAPTER handles encoding
 * and decoding. newBuilder copies all four fields and the unknown fields into a
 * FuncParamsNoticeTabBuilder so callers edit a copy rather than this instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsNoticeTabBuilder;
import app.proto.codec.TabParamsAdapter;

import okio.ByteString;

public final class FuncParamsX52da6695ad341a75 extends Message<FuncParamsX52da6695ad341a75, FuncParamsNoticeTabBuilder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX52da6695ad341a75> ADAPTER = new TabParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX52da6695ad341a75.class);

  /**
   * Default tab constant; the constructors do not apply it, so a null tab argument stays null.
   */
  public static final NoticeContentType DEFAULT_TAB = NoticeContentType.VAR_NOTICE_CONTENT_TYPE_COMMENTS;

  /**
   * Boxed false default for reload, also not applied automatically; reload may be null.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final NoticeContentType tab;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX52da6695ad341a75(NoticeContentType tab, Boolean reload,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Empty unknown fields for messages built in code.
    this(tab, reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX52da6695ad341a75.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX52da6695ad341a75(NoticeContentType tab, Boolean reload,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored exactly as passed, with no validation.
    this.tab = tab;
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsNoticeTabBuilder newBuilder() {
    FuncParamsNoticeTabBuilder builder = new FuncParamsNoticeTabBuilder();
    builder.tab = tab;
    builder.reload = reload;
    // The callback reference is shared with the builder, not duplicated.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
