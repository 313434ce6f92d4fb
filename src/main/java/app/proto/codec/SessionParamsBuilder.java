/*
 * Builds SessionParams from a sessionId, a format string, a MoltenFfiInstanceMsg callback and an
 * optional moltenCtx byte string.
 */
package app.proto.codec;

import axon.proto.SessionParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SessionParamsBuilder extends Message.Builder<SessionParams, SessionParamsBuilder> {

    public String sessionId;

    public String format;

    public MoltenFfiInstanceMsg callback;

    public ByteString moltenCtx;

    public SessionParamsBuilder() {
        super();
    }

    @Override
    public SessionParams build() {
        // sessionId, format and callback must all be non-null. The two strings share a type, so a
        // swap compiles and passes. The exception lists every one of the three that is missing.
        if (this.sessionId == null || this.format == null || this.callback == null) {
            throw Internal.missingRequiredFields(this.sessionId, "session_id", this.format, "format", this.callback, "callback");
        }
        return new SessionParams(
            this.sessionId,
            this.format,
            this.callback,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
