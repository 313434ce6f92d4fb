/*
 * Immutable parameter message carrying a text string, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string, with ADAPTER as its length-delimited codec. Values are stored as
 * passed. newBuilder copies each one, plus the unknown fields, into a builder, so a changed copy
 * can be produced without touching this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsTextCallbackAdapter;
import app.proto.codec.FuncParamsTextCallbackBuilder;

import okio.ByteString;

public final class FuncParamsX06b933334807736e extends Message<FuncParamsX06b933334807736e, FuncParamsTextCallbackBuilder> {
  public static final ProtoAdapter<FuncParamsX06b933334807736e> ADAPTER = new FuncParamsTextCallbackAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX06b933334807736e.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT_CONTENT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String text_content;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  /**
   * Shorthand that passes empty unknown fields to the full constructor.
   */
  public FuncParamsX06b933334807736e(String text_content, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(text_content, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX06b933334807736e(String text_content, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text_content = text_content;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsTextCallbackBuilder newBuilder() {
    FuncParamsTextCallbackBuilder builder = new FuncParamsTextCallbackBuilder();
    builder.textContent = text_content;
    // The builder receives this same callback object rather than a copy.
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither the text nor the callback appears; only the class name and a hex hash code are
    // printed.
    return FuncParamsX06b933334807736e.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
