/*
 * Wraps a CreateGatewayChatResponse as the ret of a CreateGatewayChatFuncReturn, with optional
 * context bytes. build throws, naming "ret", if no response was set, and passes a null ctx through
 * unchanged.
 */
package app.proto.codec;

import axon.proto.CreateGatewayChatResponse;
import axon.proto.CreateGatewayChatFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class CreateGatewayChatReturnBuilder extends Message.Builder<CreateGatewayChatFuncReturn, CreateGatewayChatReturnBuilder> {
  public CreateGatewayChatResponse ret;

  public ByteString ctx;

  public CreateGatewayChatReturnBuilder() {
  }

  @Override
  public CreateGatewayChatFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new CreateGatewayChatFuncReturn(ret, ctx, buildUnknownFields());
  }
}
