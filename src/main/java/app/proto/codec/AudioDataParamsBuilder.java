/*
 * Gathers a session id, audio bytes and optional context bytes, and build() assembles them with
 * any collected unknown fields into one message.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa92fe93944ea74d3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AudioDataParamsBuilder extends Message.Builder<FuncParamsXa92fe93944ea74d3, AudioDataParamsBuilder> {
  public String sessionId;

  public ByteString audioData;

  public ByteString context;

  public AudioDataParamsBuilder() {
  }

  @Override
  public FuncParamsXa92fe93944ea74d3 build() {
    // Both required values are checked before construction, so a half-filled message is never
    // created; the exception names whichever of session_id and audio_data is null, while context
    // may stay null.
    if (sessionId == null
        || audioData == null) {
      throw Internal.missingRequiredFields(sessionId, "session_id",
          audioData, "audio_data");
    }
    return new FuncParamsXa92fe93944ea74d3(sessionId, audioData, context, buildUnknownFields());
  }
}
