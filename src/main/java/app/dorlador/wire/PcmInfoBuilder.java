/*
 * Holds PcmInfo fields during decoding or copying; build needs pcm_data and info and passes
 * config_id, ctx and the unknown fields through as they are.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.PcmInfo;
import nortavan.proto.DorlaDorEncoderInputInfo;

import okio.ByteString;

public final class PcmInfoBuilder extends Message.Builder<PcmInfo, PcmInfoBuilder> {
    public ByteString pcmData;
    public DorlaDorEncoderInputInfo info;
    public String configId;
    public ByteString ctx;

    @Override
    public PcmInfo build() {
        ByteString pcmData = this.pcmData;
        DorlaDorEncoderInputInfo inputInfo = this.info;
        // Checking both in one condition lets missingRequiredFields report each missing name in a
        // single exception.
        if (pcmData == null || inputInfo == null) {
            throw Internal.missingRequiredFields(pcmData, "pcm_data", inputInfo, "info");
        }
        return new PcmInfo(this.pcmData, this.info, this.configId, this.ctx,
                super.buildUnknownFields());
    }
}
