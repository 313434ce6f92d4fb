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
public final class InitSlackOAuthReturnBuilder extends Message.Builder {
  public InitSlackOAuthResponse ret;

  public ByteString moltenCtx;

  @Override
  public final Message build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new InitSlackOAuthFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
