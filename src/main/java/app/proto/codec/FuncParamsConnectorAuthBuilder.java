/*
 * Gathers a connector key, an auth code, a callback instance and optional moltenCtx bytes, then
 * builds a FuncParamsConnectorAuth. The first three are required, and build throws naming each one
 * left null.
 */
package app.proto.codec;

import axon.proto.FuncParamsConnectorAuth;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ThirdPartyConnectorKey;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsConnectorAuthBuilder extends Message.Builder<FuncParamsConnectorAuth, FuncParamsConnectorAuthBuilder> {
  public ThirdPartyConnectorKey connector;

  public String authCode;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsConnectorAuth build() {
    // moltenCtx is not checked, so a null context passes into the message.
    if (connector == null || authCode == null || callback == null) {
      throw Internal.missingRequiredFields(connector, "connector", authCode, "auth_code", callback, "callback");
    }
    return new FuncParamsConnectorAuth(connector, authCode, callback, moltenCtx, buildUnknownFields());
  }
}
