/*
 * Wraps an OAuth completion response as ret, with an optional moltenCtx byte string, into its
 * function-return message in build.
 */
package app.proto.codec;

import axon.proto.CompleteSlackOAuthResponse;
import axon.proto.CompleteSlackOAuthFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SlackOAuthReturnBuilder extends Message.Builder<CompleteSlackOAuthFuncReturn, SlackOAuthReturnBuilder> {

    public CompleteSlackOAuthResponse ret;

    public ByteString moltenCtx;

    public SlackOAuthReturnBuilder() {
        super();
    }

    @Override
    public CompleteSlackOAuthFuncReturn build() {
        // ret is required and checked before the constructor runs, so without it build throws and
        // names ret; moltenCtx may be left null.
        if (this.ret == null) {
            throw Internal.missingRequiredFields(this.ret, "ret");
        }
        return new CompleteSlackOAuthFuncReturn(
            this.ret,
            this.moltenCtx,
            this.buildUnknownFields()
        );
    }
}
