/*
 * Collects a voice file path, a MoltenFfiInstanceMsg callback and optional moltenCtx bytes, and
 * builds a VoiceFileParams message.
 */
package app.proto.codec;

import axon.proto.VoiceFileParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class VoiceFileParamsBuilder extends Message.Builder<VoiceFileParams, VoiceFileParamsBuilder> {
  public String voiceFilePath;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public VoiceFileParams build() {
    // voiceFilePath and callback must both be non-null; moltenCtx is passed through even when it
    // is null.
    if (voiceFilePath == null || callback == null) {
      throw Internal.missingRequiredFields(voiceFilePath, "voice_file_path", callback, "callback");
    }
    return new VoiceFileParams(voiceFilePath, callback, moltenCtx, buildUnknownFields());
  }
}
