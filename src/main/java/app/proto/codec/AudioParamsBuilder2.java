/*
 * Collects the fields of FuncParamsXf1348e164ead7a9c and builds it only when include_system_audio
 * and callback are both set, passing the optional context bytes and any unknown fields through.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf1348e164ead7a9c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AudioParamsBuilder2 extends Message.Builder<FuncParamsXf1348e164ead7a9c, AudioParamsBuilder2> {
    public Boolean includeSystemAudio;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsXf1348e164ead7a9c build() {
        Boolean bool = this.includeSystemAudio;
        // Example: with includeSystemAudio set to false but callback null, build throws and the
        // exception names callback only; a false Boolean still counts as set.
        if (bool != null && this.callback != null) {
            return new FuncParamsXf1348e164ead7a9c(this.includeSystemAudio, this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(bool, "include_system_audio", this.callback, "callback");
    }
}
