/*
 * Immutable parameter message holding audio as a base64 string and an opaque _molten_ctx byte
 * string, encoded length-delimited by ADAPTER. The string is stored as passed, with no decoding or
 * validation here. newBuilder copies both values plus the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsAudioBuilder;
import app.proto.codec.FuncParamsBase64AudioAdapter;

import okio.ByteString;

public final class FuncParamsX0b391e57c293f811 extends Message<FuncParamsX0b391e57c293f811, FuncParamsAudioBuilder> {
  public static final ProtoAdapter<FuncParamsX0b391e57c293f811> ADAPTER = new FuncParamsBase64AudioAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX0b391e57c293f811.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BASE64_AUDIO = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String base64_audio;

  public final ByteString _molten_ctx;

  public FuncParamsX0b391e57c293f811(String base64_audio, ByteString _molten_ctx) {
    this(base64_audio, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Full constructor: the unknown fields go to the Message base, so fields not declared here
   * survive a re-encode.
   */
  public FuncParamsX0b391e57c293f811(String base64_audio, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.base64_audio = base64_audio;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsAudioBuilder newBuilder() {
    FuncParamsAudioBuilder builder = new FuncParamsAudioBuilder();
    builder.base64Audio = base64_audio;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The audio text is not printed; the output is the class name and a hex hash code.
    return FuncParamsX0b391e57c293f811.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
