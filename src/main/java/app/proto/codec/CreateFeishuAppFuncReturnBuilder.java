/*
 * Builder for FuncReturnX0bab669ae332ddd3. build requires ret, accepts a null _molten_ctx and
 * attaches any unknown fields collected on the builder.
 */
package app.proto.codec;

import axon.proto.CreateFeishuAppResponse;
import axon.proto.FuncReturnX0bab669ae332ddd3;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CreateFeishuAppFuncReturnBuilder extends Message.Builder<FuncReturnX0bab669ae332ddd3, CreateFeishuAppFuncReturnBuilder> {
  public CreateFeishuAppResponse ret;

  public ByteString _molten_ctx;

  @Override
  public FuncReturnX0bab669ae332ddd3 build() {
    // A missing ret makes build throw the library's missing-required-field exception.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX0bab669ae332ddd3(ret, _molten_ctx, super.buildUnknownFields());
  }
}
