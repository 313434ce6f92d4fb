/*
 * A Wire protobuf message carrying a handle_id string, an audio_data byte string and a _molten_ctx
 * byte string. ADAPTER encodes and decodes it, and newBuilder copies the three fields into an
 * AudioParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AudioParamsBuilder;
import app.proto.codec.HandleAudioParamsAdapter;

import okio.ByteString;

public final class HandleAudioParams extends Message<HandleAudioParams, AudioParamsBuilder> {
  public static final ProtoAdapter<HandleAudioParams> ADAPTER = new HandleAudioParamsAdapter(FieldEncoding.LENGTH_DELIMITED,HandleAudioParams.class);

  public static final String DEFAULT_HANDLE_ID = "";

  public static final ByteString DEFAULT_AUDIO_DATA = ByteString.EMPTY;

  /**
   * DEFAULT_AUDIO_DATA is declared above, so it already holds ByteString.EMPTY when this line
   * runs. Moving this line above it would leave this value null, because the qualified reference
   * gets past Java's forward-reference check.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = HandleAudioParams.DEFAULT_AUDIO_DATA;
  
  private static final long serialVersionUID = 0L;

  public final String handle_id;

  public final ByteString audio_data;

  public final ByteString _molten_ctx;

  public HandleAudioParams(String handleId, ByteString audioData, ByteString context) {
    // Supplies ByteString.EMPTY as the unknown fields.
    this(handleId, audioData, context, ByteString.EMPTY);
  }

  public HandleAudioParams(String handleId, ByteString audioData, ByteString context, ByteString unknownFields) {
    // super keeps ADAPTER and the unknown fields. The context parameter is stored in _molten_ctx,
    // and no DEFAULT_ value is put in place of a null.
    super(ADAPTER, unknownFields);
    this.handle_id = handleId;
    this.audio_data = audioData;
    this._molten_ctx = context;
  }

  @Override
  public AudioParamsBuilder newBuilder() {
	  AudioParamsBuilder builder = new AudioParamsBuilder();
    builder.handleId= handle_id;
    builder.audioData = audio_data;
    // The builder calls this field context.
    builder.context = _molten_ctx;
    // Keeps the unknown fields when the builder builds again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, so audio bytes are never printed.
    return HandleAudioParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
