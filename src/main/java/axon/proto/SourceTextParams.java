/*
 * Immutable Wire message carrying a final_text string, a source_id string and an opaque
 * _molten_ctx byte string. The three-argument constructor adds empty unknown fields and defers to
 * the four-argument one, which gives the static ADAPTER to the Message base. newBuilder copies all
 * three fields and the unknown fields into a SourceTextParamsBuilder so a changed copy can be
 * built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SourceTextParamsBuilder;
import app.proto.codec.TextSourceParamsAdapter;

import okio.ByteString;

public final class SourceTextParams extends Message<SourceTextParams, SourceTextParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SourceTextParams> ADAPTER = new TextSourceParamsAdapter(FieldEncoding.LENGTH_DELIMITED, SourceTextParams.class);

  /**
   * Empty-string defaults that the constructors never apply; null arguments stay null.
   */
  public static final String DEFAULT_FINAL_TEXT = "";

  public static final String DEFAULT_SOURCE_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String final_text;

  public final String source_id;

  public final ByteString _molten_ctx;

  public SourceTextParams(String finalText, String sourceId, ByteString moltenCtx) {
    this(finalText, sourceId, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return SourceTextParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public SourceTextParams(String final_text, String source_id, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.final_text = final_text;
    this.source_id = source_id;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public SourceTextParamsBuilder newBuilder() {
    SourceTextParamsBuilder builder = new SourceTextParamsBuilder();
    builder.finalText = final_text;
    builder.sourceId = source_id;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields travel into the builder too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
