/*
 * Collects the fields of a SessionStartParams and builds it only when the session type, entry
 * scene and callback are all set. The molten context is optional, and the unknown fields gathered
 * on the builder are carried into the message.
 */
package app.proto.codec;

import axon.proto.AsrEntryScene;
import axon.proto.AsrSessionType;
import axon.proto.SessionStartParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for SessionStartParams.
 */
public final class SessionStartParamsBuilder extends Message.Builder<SessionStartParams, SessionStartParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public AsrEntryScene entryScene;
    public ByteString moltenCtx;
    public AsrSessionType sessionType;

    @Override
    public final SessionStartParams build() {
        AsrSessionType asrSessionType = this.sessionType;
        // One exception covers every missing field, so a builder with nothing set names all three.
        if (asrSessionType == null || this.entryScene == null || this.callback == null) {
            throw Internal.missingRequiredFields(asrSessionType, "session_type", this.entryScene, "entry_scene", this.callback, "callback");
        }
        return new SessionStartParams(this.sessionType, this.entryScene, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
