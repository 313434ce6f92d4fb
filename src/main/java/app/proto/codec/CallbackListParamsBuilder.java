/*
 * Accumulates a callback, a list of items and optional context bytes, and build() packs them into
 * a ThirdPartyConnectorsFuncParams along with collected unknown fields.
 */
package app.proto.codec;

import axon.proto.ThirdPartyConnectorsFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for ThirdPartyConnectorsFuncParams. Only callback is required; items may stay empty and
 * moltenCtx may stay null.
 */
public final class CallbackListParamsBuilder extends Message.Builder<ThirdPartyConnectorsFuncParams, CallbackListParamsBuilder> {
  public MoltenFfiInstanceMsg callback;

  public List items;

  public ByteString moltenCtx;

  public CallbackListParamsBuilder() {
    // Starting with an empty mutable list lets callers append items without a null check, and an
    // untouched builder hands the message an empty list rather than null.
    this.items = Internal.newMutableList();
  }

  @Override
  public final ThirdPartyConnectorsFuncParams build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
    if (moltenFfiInstanceMsg == null) {
      throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }
    // The constructor takes items before callback, which differs from the order of the fields
    // declared here.
    return new ThirdPartyConnectorsFuncParams(this.items, this.callback, this.moltenCtx, this.buildUnknownFields());
  }
}
