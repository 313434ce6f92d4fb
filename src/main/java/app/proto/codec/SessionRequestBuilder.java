/*
 * Collects the fields of a SessionRequest and builds it once session id, format and callback are
 * all set; context is optional.
 */
package app.proto.codec;

import axon.proto.SessionRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SessionRequestBuilder extends Message.Builder<SessionRequest, SessionRequestBuilder> {
    public String sessionId;
    public String format;
    public MoltenFfiInstanceMsg callback;
    public ByteString context;

    @Override
    public final SessionRequest build() {
        // A single null among the three fails the build. The helper receives every value paired
        // with its field name, so the exception lists only the missing ones.
        if (sessionId == null || format == null || callback == null) {
            throw Internal.missingRequiredFields(sessionId, "session_id", format, "format", callback, "callback");
        }
        return new SessionRequest(sessionId, format, callback, context, buildUnknownFields());
    }
}
