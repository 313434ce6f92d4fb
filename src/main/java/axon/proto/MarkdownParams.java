/*
 * Immutable Wire message wrapping one markdown string together with an opaque _molten_ctx byte
 * string. Both constructors end in the three-argument form, which hands the static ADAPTER and the
 * unknown fields to the Message base. newBuilder copies the two fields and the unknown fields into
 * a MarkdownParamsBuilder for producing edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MarkdownFuncParamsAdapter;
import app.proto.codec.MarkdownParamsBuilder;

import okio.ByteString;

public final class MarkdownParams extends Message<MarkdownParams, MarkdownParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<MarkdownParams> ADAPTER = new MarkdownFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, MarkdownParams.class);

  /**
   * Default only; a null markdown argument is stored as null.
   */
  public static final String DEFAULT_MARKDOWN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String markdown;

  public final ByteString _molten_ctx;

  public MarkdownParams(String markdown, ByteString moltenCtx) {
    // New messages built in code hold no unknown fields.
    this(markdown, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return MarkdownParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public MarkdownParams(String markdown, ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.markdown = markdown;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public MarkdownParamsBuilder newBuilder() {
    MarkdownParamsBuilder builder = new MarkdownParamsBuilder();
    builder.markdown = markdown;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
