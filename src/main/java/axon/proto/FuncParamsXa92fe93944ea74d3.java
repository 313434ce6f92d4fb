/*
 * Carries a session ID, audio bytes and opaque context bytes as an immutable Wire message encoded
 * by SessionAudioParamsAdapter. newBuilder is the way back from a value to an editable
 * AudioDataParamsBuilder, copying each field including the unknown ones.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AudioDataParamsBuilder;
import app.proto.codec.SessionAudioParamsAdapter;

import okio.ByteString;

public final class FuncParamsXa92fe93944ea74d3 extends Message<FuncParamsXa92fe93944ea74d3, AudioDataParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXa92fe93944ea74d3> ADAPTER = new SessionAudioParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa92fe93944ea74d3.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_ID = "";

  public static final ByteString DEFAULT_AUDIO_DATA = ByteString.EMPTY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Session ID
   */
  public final String session_id;

  /**
   * okio ByteString is immutable, so newBuilder can share this instance with the builder without
   * either side changing the other's bytes.
   */
  public final ByteString audio_data;

  public final ByteString _molten_ctx;

  public FuncParamsXa92fe93944ea74d3(String session_id, ByteString audio_data,
      ByteString _molten_ctx) {
    this(session_id, audio_data, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa92fe93944ea74d3(String session_id, ByteString audio_data,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.audio_data = audio_data;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public AudioDataParamsBuilder newBuilder() {
    AudioDataParamsBuilder builder = new AudioDataParamsBuilder();
    builder.sessionId = session_id;
    builder.audioData = audio_data;
    // This builder calls the context field context rather than moltenCtx, so renames must follow
    // each builder's own name.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values, audio included, never appear in this output.
    return FuncParamsXa92fe93944ea74d3.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
