/*
 * Gathers a claw token and context bytes and turns them, together with any unknown fields recorded
 * on the builder, into a ClawTokenParams.
 */
package app.proto.codec;

import axon.proto.ClawTokenParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ClawTokenParams. claw_token is required and the context is optional.
 */
public final class ClawTokenParamsBuilder2 extends Message.Builder<ClawTokenParams, ClawTokenParamsBuilder2> {
    public String clawToken;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final ClawTokenParams build() {
        String str = this.clawToken;
        // A null claw_token makes build throw an exception naming that field instead of creating
        // the message.
        if (str != null) {
            return new ClawTokenParams(this.clawToken, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "claw_token");
    }
}
