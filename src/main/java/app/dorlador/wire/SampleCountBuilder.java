/*
 * Gathers sample_count and ctx for SampleCount; build throws from missingRequiredFields naming
 * sample_count when it is null, while ctx may be left null.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.SampleCount;

import okio.ByteString;

public final class SampleCountBuilder extends Message.Builder<SampleCount, SampleCountBuilder> {
    public Long sampleCount;
    public ByteString ctx;

    @Override
    public SampleCount build() {
        Long l = this.sampleCount;
        if (l == null) {
            throw Internal.missingRequiredFields(l, "sample_count");
        }
        return new SampleCount(this.sampleCount, this.ctx, super.buildUnknownFields());
    }
}
