/*
 * Collects the fields of a FuncParamsX339c46f647bd9d2c message and turns them into the message in
 * build(), where actionType is the one required field.
 */
package app.proto.codec;

import axon.proto.FuncParamsX339c46f647bd9d2c;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ActionParamsBuilder extends Message.Builder<FuncParamsX339c46f647bd9d2c, ActionParamsBuilder> {
  public String actionType;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX339c46f647bd9d2c build() {
    String actionType = this.actionType;
    // moltenCtx is not checked, so a null context passes through to the message as null.
    if (actionType == null) {
      throw Internal.missingRequiredFields(actionType, "action_type");
    }
    return new FuncParamsX339c46f647bd9d2c(actionType, moltenCtx, buildUnknownFields());
  }
}
