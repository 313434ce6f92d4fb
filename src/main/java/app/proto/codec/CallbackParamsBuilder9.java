/*
 * Wire builder for NodeTokensFuncParams. build requires callback, while instances and moltenCtx
 * are optional and the unknown fields come from the base builder.
 */
package app.proto.codec;

import axon.proto.NodeTokensFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class CallbackParamsBuilder9 extends Message.Builder<NodeTokensFuncParams, CallbackParamsBuilder9> {
  public List instances;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public CallbackParamsBuilder9() {
    // Starts as an empty mutable list, so build never passes null for instances unless a caller
    // reassigns the public field.
    instances = Internal.newMutableList();
  }

  @Override
  public NodeTokensFuncParams build() {
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new NodeTokensFuncParams(instances, callback, moltenCtx, super.buildUnknownFields());
  }
}
