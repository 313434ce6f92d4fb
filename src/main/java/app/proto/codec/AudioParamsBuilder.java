/*
 * Gathers fields for a HandleAudioParams message and builds it. context is optional, and unknown
 * fields collected on the builder are carried over.
 */
package app.proto.codec;

import axon.proto.HandleAudioParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AudioParamsBuilder extends Message.Builder<HandleAudioParams, AudioParamsBuilder> {
    public String handleId;
    public ByteString audioData;
    public ByteString context;

    @Override // com.squareup.wire.Message.Builder
    public final HandleAudioParams build() {
        String str = this.handleId;
        // handleId and audioData are required; if either is null, the thrown exception names each
        // missing field, for example only audio_data.
        if (str == null || this.audioData == null) {
            throw Internal.missingRequiredFields(str, "handle_id", this.audioData, "audio_data");
        }
        return new HandleAudioParams(this.handleId, this.audioData, this.context, buildUnknownFields());
    }
}
