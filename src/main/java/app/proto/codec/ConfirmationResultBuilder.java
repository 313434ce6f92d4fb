/*
 * Collects the fields of a FuncParamsConfirmationResult and builds it once both required flags are
 * set; message and moltenCtx may be left null.
 */
package app.proto.codec;

import axon.proto.FuncParamsConfirmationResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConfirmationResultBuilder extends Message.Builder<FuncParamsConfirmationResult, ConfirmationResultBuilder> {
    public Boolean success;

    public String message;

    public Boolean willRecover;

    public ByteString moltenCtx;

    @Override
    public final FuncParamsConfirmationResult build() {
        Boolean bool = this.success;
        // Either missing flag fails the build, and missingRequiredFields names only the null ones,
        // e.g. just will_recover when success is set.
        if (bool == null || this.willRecover == null) {
            throw Internal.missingRequiredFields(bool, "success", this.willRecover, "will_recover");
        }
        return new FuncParamsConfirmationResult(this.success, this.message, this.willRecover, this.moltenCtx, buildUnknownFields());
    }
}
