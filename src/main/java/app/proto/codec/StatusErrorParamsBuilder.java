package app.proto.codec;

import axon.proto.StatusErrorParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class StatusErrorParamsBuilder extends Message.Builder {
    public String status;
    public String error;
    public ByteString moltenCtx;

    @Override
    public final StatusErrorParams build() {
        String statusVal = this.status;
        String errorVal = this.error;
        // Status and error are both required; if either is null, build throws instead of returning
        // a partial message.
        if (statusVal == null || errorVal == null) {
            throw Internal.missingRequiredFields(statusVal, "status", errorVal, "error");
        }
        return new StatusErrorParams(this.status, errorVal, moltenCtx, buildUnknownFields());
    }
}
