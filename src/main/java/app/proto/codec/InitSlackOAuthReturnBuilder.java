package app.proto.codec;

import axon.proto.FuncReturnXd0e6f4d79589b21a;
import axon.proto.InitSlackOAuthResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Wraps an InitSlackOAuthResponse as FuncReturnXd0e6f4d79589b21a. Only ret must be set, and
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
    return new FuncReturnXd0e6f4d79589b21a(ret, moltenCtx, buildUnknownFields());
  }
}
