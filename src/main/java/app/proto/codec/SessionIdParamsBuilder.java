/*
 * Collects the parts of a FuncParamsXaf2754a835a973d9 and builds it. Building throws while
 * sessionId is null; moltenCtx may stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaf2754a835a973d9;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXaf2754a835a973d9
 */
public final class SessionIdParamsBuilder extends Message.Builder<FuncParamsXaf2754a835a973d9, SessionIdParamsBuilder> {
    public String sessionId;
    public ByteString moltenCtx;
    
    @Override
    public FuncParamsXaf2754a835a973d9 build() {
        if (sessionId == null) {
            // The error uses the name session_id.
            throw Internal.missingRequiredFields(sessionId, "session_id");
        }
        return new FuncParamsXaf2754a835a973d9(sessionId, moltenCtx, buildUnknownFields());
    }
}
