/*
 * Packs a content string, a MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte string
 * into one immutable Wire message encoded by ContentCallbackParamsAdapter. The constructors assign
 * the fields as given. newBuilder returns a ContentCallbackParamsBuilder holding the same three
 * values plus the unknown fields.
 */
package axon.proto;

import app.proto.codec.ContentCallbackParamsAdapter;
import app.proto.codec.ContentCallbackParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX27f3ab142b110a45 extends Message<FuncParamsX27f3ab142b110a45, ContentCallbackParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX27f3ab142b110a45> ADAPTER = new ContentCallbackParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX27f3ab142b110a45.class
  );

  private static final long serialVersionUID = 0L;

  /**
   * The default for content is the empty string, but the constructor does not substitute it when
   * given null.
   */
  public static final String DEFAULT_CONTENT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String content;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX27f3ab142b110a45(String content, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(content, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX27f3ab142b110a45(String content, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Must come first; unknownFields() later returns whatever bytes were passed here.
    super(ADAPTER, unknownFields);
    this.content = content;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ContentCallbackParamsBuilder newBuilder() {
    ContentCallbackParamsBuilder builder = new ContentCallbackParamsBuilder();
    builder.content = this.content;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Reports only the class name and the hex hash code, which keeps the content out of the string
    // output.
    return FuncParamsX27f3ab142b110a45.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
