/*
 * Collects a channel, an event name, a JSON parameter string and optional ctx bytes, then builds a
 * FuncParamsX0c5756934764af39 message from them.
 */
package app.proto.codec;

import axon.proto.EventChannel;
import axon.proto.FuncParamsX0c5756934764af39;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsEventBuilder extends Message.Builder<FuncParamsX0c5756934764af39, FuncParamsEventBuilder> {
  public EventChannel channel;

  public String eventName;

  public String paramsJson;

  public ByteString ctx;

  /**
   * channel, eventName and paramsJson are required; paramsJson is kept as a plain string here and
   * its content is not checked.
   */
  @Override
  public final FuncParamsX0c5756934764af39 build() {    if (channel == null
        || eventName == null
        || paramsJson == null) {
      throw Internal.missingRequiredFields(channel, "channel",
          eventName, "event_name", paramsJson, "params_json");
    }
    return new FuncParamsX0c5756934764af39(channel, eventName, paramsJson, ctx, buildUnknownFields());
  }
}
