/*
 * Gathers pcm_data and ctx for FuncParamsXa4b41a8bf761203e; build throws from
 * missingRequiredFields naming pcm_data when it is null, and ctx may stay null.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsXa4b41a8bf761203e;

import okio.ByteString;

public final class PcmDataBuilder extends Message.Builder<FuncParamsXa4b41a8bf761203e, PcmDataBuilder> {
    public ByteString pcmData;
    public ByteString ctx;

    @Override
    public FuncParamsXa4b41a8bf761203e build() {
        ByteString pcmData = this.pcmData;
        if (pcmData == null) {
            throw Internal.missingRequiredFields(pcmData, "pcm_data");
        }
        return new FuncParamsXa4b41a8bf761203e(this.pcmData, this.ctx, super.buildUnknownFields());
    }
}
