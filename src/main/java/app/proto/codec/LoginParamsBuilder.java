/*
 * Wraps a required UserLoginParams and an optional context blob into a LoginParams, keeping the
 * builder's unknown fields.
 */
package app.proto.codec;

import axon.proto.LoginParams;
import axon.proto.UserLoginParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LoginParamsBuilder extends Message.Builder<LoginParams, LoginParamsBuilder> {
    public UserLoginParams params;

    public ByteString moltenCtx;

    @Override
    public final LoginParams build() {
        UserLoginParams userLoginParams = this.params;
        // Only params is checked; a null moltenCtx is allowed.
        if (userLoginParams != null) {
            return new LoginParams(userLoginParams, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(userLoginParams, "params");
    }
}
