/*
 * Builds FuncParamsX0593ecde344aa5a1 from two token strings and an optional moltenCtx byte string,
 * and refuses to build until both tokens are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0593ecde344aa5a1;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ClawChatParamsBuilder extends Message.Builder<FuncParamsX0593ecde344aa5a1, ClawChatParamsBuilder> {

    public String clawToken;

    public String chatToken;

    public ByteString moltenCtx;

    public ClawChatParamsBuilder() {
        super();
    }

    @Override
    public FuncParamsX0593ecde344aa5a1 build() {
        // clawToken and chatToken are both Strings, so setting one in the other's place still
        // compiles; this check rejects only null.
        if (this.clawToken == null || this.chatToken == null) {
            throw Internal.missingRequiredFields(this.clawToken, "claw_token", this.chatToken, "chat_token");
        }
        return new FuncParamsX0593ecde344aa5a1(
            this.clawToken,
            this.chatToken,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
