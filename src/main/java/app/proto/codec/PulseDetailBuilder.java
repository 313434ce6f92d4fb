/*
 * Builds PulseDetail from one required page_token plus the unknown fields. A null token throws
 * IllegalStateException naming page_token, while an empty string passes.
 */
package app.proto.codec;

import axon.proto.PulseDetail;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PulseDetailBuilder extends Message.Builder<PulseDetail, PulseDetailBuilder> {
    public String page_token;

    @Override
    public final PulseDetail build() {
        if (this.page_token != null) {
            return new PulseDetail(this.page_token, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.page_token, "page_token");
    }
}
