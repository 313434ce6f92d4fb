/*
 * Collects the fields of a FuncParamsXa1c5586f68c3e574 message and builds it once sessionId and
 * finalCallback are both present. moltenCtx and unknown fields are optional extras.
 */
package app.proto.codec;

import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.FuncParamsXa1c5586f68c3e574;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SessionParamsBuilder2 extends Message.Builder<FuncParamsXa1c5586f68c3e574, SessionParamsBuilder2> {
    public String sessionId;
    public MoltenFfiInstanceMsg finalCallback;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXa1c5586f68c3e574 build() {
        String sessionIdVal = this.sessionId;
        MoltenFfiInstanceMsg finalCallbackVal = this.finalCallback;
        // Both requirements are tested in one condition, so the exception names every field still
        // missing, for example only final_callback when sessionId was set.
        if (sessionIdVal == null || finalCallbackVal == null) {
            throw Internal.missingRequiredFields(sessionIdVal, "session_id", finalCallbackVal, "final_callback");
        }
        return new FuncParamsXa1c5586f68c3e574(this.sessionId, this.finalCallback, moltenCtx, buildUnknownFields());
    }
}
