/*
 * Wraps a transcribed text string and opaque context bytes in an immutable Wire message whose
 * encoding goes through TranscriptionResultAdapter. Constructors store arguments as given, and
 * newBuilder maps each field onto a TranscribedTextBuilder, the reverse path for editing a copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TranscribedTextBuilder;
import app.proto.codec.TranscriptionResultAdapter;

import okio.ByteString;

public final class FuncParamsXa86b056fa7a9668f extends Message<FuncParamsXa86b056fa7a9668f, TranscribedTextBuilder> {
  public static final ProtoAdapter<FuncParamsXa86b056fa7a9668f> ADAPTER = new TranscriptionResultAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa86b056fa7a9668f.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TRANSCRIBED_TEXT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Transcribed text
   */
  public final String transcribed_text;

  public final ByteString _molten_ctx;

  public FuncParamsXa86b056fa7a9668f(String transcribed_text, ByteString _molten_ctx) {
    // Chains with ByteString.EMPTY, so the message starts with no unknown fields.
    this(transcribed_text, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa86b056fa7a9668f(String transcribed_text, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as passed, so a null argument stays null instead of becoming
    // DEFAULT_TRANSCRIBED_TEXT.
    this.transcribed_text = transcribed_text;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TranscribedTextBuilder newBuilder() {
    TranscribedTextBuilder builder = new TranscribedTextBuilder();
    builder.transcribedText = transcribed_text;
    // This builder names the context field _molten_ctx, not moltenCtx as several sibling builders
    // do.
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXa86b056fa7a9668f.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
