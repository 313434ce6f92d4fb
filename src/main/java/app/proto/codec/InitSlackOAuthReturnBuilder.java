package app.proto.codec;

import axon.proto.InitSlackOAuthFuncReturn;
import axon.proto.InitSlackOAuthResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Wraps an InitSlackOAuthResponse as InitSlackOAuthFuncReturn. Only ret must be set, and
 * moltenCtx may be null.
 */
public final class InitSlackOAuthReturnBuilder extends Message.Builder<InitSlackOAuthFuncReturn, InitSlackOAuthReturnBuilder> {
  public InitSlackOAuthResponse ret;

  public ByteString moltenCtx;

  @Override
  public final InitSlackOAuthFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new InitSlackOAuthFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
