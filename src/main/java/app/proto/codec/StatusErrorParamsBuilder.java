/*
 * Builds a FuncParamsX709802c07fb78295 from a status and an error string, both required, and an
 * optional moltenCtx.
 */
package app.proto.codec;

import axon.proto.FuncParamsX709802c07fb78295;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class StatusErrorParamsBuilder extends Message.Builder<FuncParamsX709802c07fb78295, StatusErrorParamsBuilder> {
    public String status;
    public String error;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsX709802c07fb78295 build() {
        String statusVal = this.status;
        String errorVal = this.error;
        // If either is null, the thrown exception lists each missing one. Otherwise the
        // already-read error value is passed on, which is the same reference as this.error.
        if (statusVal == null || errorVal == null) {
            throw Internal.missingRequiredFields(statusVal, "status", errorVal, "error");
        }
        return new FuncParamsX709802c07fb78295(this.status, errorVal, moltenCtx, buildUnknownFields());
    }
}
