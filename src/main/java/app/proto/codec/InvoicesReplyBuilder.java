/*
 * Produces a FuncParamsXcbe54588d57ee927 from a required response plus optional moltenCtx and the
 * unknown fields collected by the base builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsXcbe54588d57ee927;
import axon.proto.GetInvoicesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class InvoicesReplyBuilder extends Message.Builder<FuncParamsXcbe54588d57ee927, InvoicesReplyBuilder> {
    public ByteString moltenCtx;
    public GetInvoicesResponse response;

    @Override
    public final FuncParamsXcbe54588d57ee927 build() {
        GetInvoicesResponse getInvoicesResponse = this.response;
        if (getInvoicesResponse != null) {
            return new FuncParamsXcbe54588d57ee927(getInvoicesResponse, this.moltenCtx, buildUnknownFields());
        }
        // Reached only when response is null, so the exception always lists response.
        throw Internal.missingRequiredFields(getInvoicesResponse, "response");
    }
}
