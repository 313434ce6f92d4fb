/*
 * Collects fields for FuncParamsXad88dd1922bff3e8 and builds it. It requires both a handle id and
 * an error string, while the context bytes are optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXad88dd1922bff3e8;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FuncParamsXad88dd1922bff3e8}; handle_id and error are required. */
public final class HandleErrorMessageBuilder extends Message.Builder<FuncParamsXad88dd1922bff3e8, HandleErrorMessageBuilder> {
    public String handleId;
    public String error;
    public ByteString moltenCtx;

    @Override public FuncParamsXad88dd1922bff3e8 build() {
        // Each required value is paired with its field name so that missingRequiredFields can name
        // whichever is null. If both are null, both are named.
        if (handleId == null || error == null) throw Internal.missingRequiredFields(handleId, "handle_id", error, "error");
        return new FuncParamsXad88dd1922bff3e8(handleId, error, moltenCtx, buildUnknownFields());
    }
}
