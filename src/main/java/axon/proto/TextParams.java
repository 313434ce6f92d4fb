/*
 * Immutable Wire message carrying a text string, a list of obj_tokens, a sub_type number, a
 * storybook flag, a MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte string.
 * Construction ends in the seven-argument constructor, which registers the static ADAPTER with the
 * Message base and freezes the token list. newBuilder reverses this: it gives the builder a
 * mutable copy of the list, along with the other fields and the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.TextFuncParamsAdapter;
import app.proto.codec.FuncParamsX3f70fa460284b8fcBuilder;

import java.util.List;

import okio.ByteString;

public final class TextParams extends Message<TextParams, FuncParamsX3f70fa460284b8fcBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TextParams> ADAPTER = new TextFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, TextParams.class);

  public static final String DEFAULT_TEXT = "";

  /**
   * Boxed defaults, so sub_type and storybook can be null; the constructors keep null as given.
   */
  public static final Integer DEFAULT_SUB_TYPE = 0;

  public static final Boolean DEFAULT_STORYBOOK = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String text;

  public final List<String> obj_tokens;

  public final Integer sub_type;

  public final Boolean storybook;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public TextParams(String text, List<String> objTokens, Integer subType, Boolean storybook,
      MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
    this(text, objTokens, subType, storybook, callback, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return TextParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public TextParams(String text, List<String> objTokens, Integer sub_type, Boolean storybook,
      MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    // Wire's immutableCopyOf stores an unmodifiable copy, so later edits to the caller's list
    // cannot change this message.
    this.obj_tokens = Internal.immutableCopyOf("obj_tokens", objTokens);
    this.sub_type = sub_type;
    this.storybook = storybook;
    this.callback = callback;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsX3f70fa460284b8fcBuilder newBuilder() {
    FuncParamsX3f70fa460284b8fcBuilder builder = new FuncParamsX3f70fa460284b8fcBuilder();
    builder.text = text;
    // A separate mutable copy lets the builder's items be edited without touching obj_tokens.
    builder.items = Internal.copyOf("obj_tokens", obj_tokens);
    builder.limit = sub_type;
    builder.stream = storybook;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
