/*
 * Immutable Wire message carrying a title string and an opaque _molten_ctx byte string, encoded by
 * FuncParamsTitleAdapter. The builder returned by newBuilder keeps the field name _molten_ctx
 * unchanged, unlike the camel-case moltenCtx used by most of the other builders here.
 */
package axon.proto;

import app.proto.codec.FuncParamsTitleAdapter;
import app.proto.codec.FuncParamsTitleBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX27a5388f8bbedf5f extends Message<FuncParamsX27a5388f8bbedf5f, FuncParamsTitleBuilder> {
  public static final ProtoAdapter<FuncParamsX27a5388f8bbedf5f> ADAPTER = new FuncParamsTitleAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX27a5388f8bbedf5f.class
  );

  private static final long serialVersionUID = 0L;

  /**
   * The empty string is the default for title, just as DEFAULT__MOLTEN_CTX is empty for the bytes
   * field.
   */
  public static final String DEFAULT_TITLE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String title;

  public final ByteString _molten_ctx;

  public FuncParamsX27a5388f8bbedf5f(String title, ByteString _molten_ctx) {
    this(title, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Takes the unknown-field bytes explicitly, so unrecognized data can travel with the title and
   * be written out again on encoding.
   */
  public FuncParamsX27a5388f8bbedf5f(String title, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsTitleBuilder newBuilder() {
    FuncParamsTitleBuilder builder = new FuncParamsTitleBuilder();
    builder.title = this.title;
    builder._molten_ctx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX27a5388f8bbedf5f.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
