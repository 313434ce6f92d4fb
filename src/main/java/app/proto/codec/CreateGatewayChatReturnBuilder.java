package app.proto.codec;

import axon.proto.CreateGatewayChatResponse;
import axon.proto.FuncReturnX31d22124e65ef293;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class CreateGatewayChatReturnBuilder extends Message.Builder<FuncReturnX31d22124e65ef293, CreateGatewayChatReturnBuilder> {
  public CreateGatewayChatResponse ret;

  public ByteString ctx;

  public CreateGatewayChatReturnBuilder() {
  }

  @Override
  public FuncReturnX31d22124e65ef293 build() {
    // ret is required. ctx is optional and is handed to the constructor as it is, including null.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX31d22124e65ef293(ret, ctx, buildUnknownFields());
  }
}
