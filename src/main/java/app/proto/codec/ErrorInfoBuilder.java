/*
 * Accumulates fields for a FuncParamsErrorInfo message and builds it. context is optional, and
 * collected unknown fields are carried over.
 */
package app.proto.codec;

import axon.proto.FuncParamsErrorInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ErrorInfoBuilder extends Message.Builder<FuncParamsErrorInfo, ErrorInfoBuilder> {
    public Long code;
    public String error;
    public ByteString context;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsErrorInfo build() {
        Long l = this.code;
        // Both code and error are required; the exception lists whichever of the two is null.
        if (l == null || this.error == null) {
            throw Internal.missingRequiredFields(l, "code", this.error, "error");
        }
        return new FuncParamsErrorInfo(this.code, this.error, this.context, buildUnknownFields());
    }
}
