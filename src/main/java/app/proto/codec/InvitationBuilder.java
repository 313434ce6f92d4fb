/*
 * Builds a FuncParamsXd37ba0fc558fb19c message from fields assigned directly; build() needs an
 * invitation code and a callback, while context is optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd37ba0fc558fb19c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class InvitationBuilder extends Message.Builder<FuncParamsXd37ba0fc558fb19c, InvitationBuilder> {
  public String invitationCode;

  public MoltenFfiInstanceMsg callback;

  public ByteString context;

  @Override
  public final FuncParamsXd37ba0fc558fb19c build() {
    // If either required field is null, the thrown exception names each missing one by its wire
    // name, for example only "invitation_code" when just the code is absent.
    if (invitationCode == null || callback == null) {
      throw Internal.missingRequiredFields(invitationCode, "invitation_code",
      callback, "callback");
    }
    return new FuncParamsXd37ba0fc558fb19c(invitationCode, callback, context,
    buildUnknownFields());
  }
}
