/*
 * Builder for MemoryCallbackParams. It holds memoryId, a callback message and optional context,
 * and build refuses to produce a message until both memoryId and callback are set.
 */
package app.proto.codec;

import axon.proto.MemoryCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MemoryCallbackBuilder extends Message.Builder<MemoryCallbackParams, MemoryCallbackBuilder> {
  public ByteString context;

  public String memoryId;

  public MoltenFfiInstanceMsg callback;

  @Override
  public MemoryCallbackParams build() {
    String str = this.memoryId;
    // missingRequiredFields takes value/name pairs and reports whichever are null, so a builder
    // missing both names memory_id and callback together.
    if (str == null || this.callback == null) {
      throw Internal.missingRequiredFields(str, "memory_id", this.callback, "callback");
    }
    return new MemoryCallbackParams(this.memoryId, this.callback, this.context, buildUnknownFields());
  }
}
