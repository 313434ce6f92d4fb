package app.proto.codec;

import axon.proto.SessionIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for SessionIdParams
 */
public final class SessionIdParamsBuilder extends Message.Builder<SessionIdParams, SessionIdParamsBuilder> {
    public String sessionId;
    public ByteString moltenCtx;
    
    @Override
    public SessionIdParams build() {
        // Requires sessionId. An empty string is accepted. moltenCtx is optional and may be null.
        if (sessionId == null) {
            throw Internal.missingRequiredFields(sessionId, "session_id");
        }
        return new SessionIdParams(sessionId, moltenCtx, buildUnknownFields());
    }
}
