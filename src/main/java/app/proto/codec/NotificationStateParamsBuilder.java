/*
 * Gathers the fields of a NotificationStateParams and builds it. state is required, and leaving it
 * null makes build throw a missing-required-field exception. moltenCtx is optional, and unknown
 * fields collected on the builder are attached to the result.
 */
package app.proto.codec;

import axon.proto.NotificationCenterState;
import axon.proto.NotificationStateParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NotificationStateParamsBuilder extends Message.Builder<NotificationStateParams, NotificationStateParamsBuilder> {
    public NotificationCenterState state;
    public ByteString moltenCtx;

    @Override
    public final NotificationStateParams build() {
        NotificationCenterState stateVal = this.state;
        if (stateVal == null) throw Internal.missingRequiredFields(stateVal, "state");
        return new NotificationStateParams(this.state, moltenCtx, buildUnknownFields());
    }
}
